/*
 * Tracks popup images and whether each was shown. byLoaded(false) gives those still to show,
 * updateLoaded flips one by id, and hasImages tells whether any rows exist yet.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.popupimageentity

@Dao
interface PopupImageDao {
    @Query("SELECT COUNT(*) > 0 FROM popupimageentity")
    fun hasImages(): Boolean

    @Query("SELECT * FROM popupimageentity WHERE loaded = :loaded")
    fun byLoaded(loaded: Boolean): List<popupimageentity>

    @Query("UPDATE popupimageentity SET loaded = :loaded WHERE id = :id")
    fun updateLoaded(loaded: Boolean, id: Int)

    @Insert
    fun insertAll(list: List<popupimageentity>)
}
