/*
 * Gives the calendar's stored festivals and passes popup-shown updates to the festival DAO.
 */
package com.velrovan.frenchenglishbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.frenchenglishbible.data.BibleDatabase

// The festivals stored for the calendar.
class local_festival_srotage_viewmodel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).festivalDao()

    /**
     * Every read of this getter queries the DAO again.
     */
    val allfestivaldatas: List<newFestivalStorageClass> get() = dao.all()

    fun popupShowed(id: Int) = dao.popupShowed(id)
}
