/*
 * Wraps the popup image DAO so callers can check for images, filter them by their loaded flag and
 * change that flag by id, all straight against the database.
 */
package com.velrovan.frenchenglishbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.popupimageentity
import com.velrovan.frenchenglishbible.data.BibleDatabase

// The stored popup images.
class popupimageEntity_viewmodel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).popupImageDao()

    fun checkIfTheImageIsHere(): Boolean = dao.hasImages()

    fun getNonLoadedANDLoadedImage(loaded: Boolean): List<popupimageentity> = dao.byLoaded(loaded)

    fun updateLoadedImage(loaded: Boolean, id: Int) = dao.updateLoaded(loaded, id)
}
