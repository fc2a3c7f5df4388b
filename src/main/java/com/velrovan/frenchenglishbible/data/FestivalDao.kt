/*
 * Reads and fills the festival table. count lets startup fill it only when it is empty, and
 * popupShowed sets is_popup_showed to 1 for one festival, chosen by id.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.newFestivalStorageClass

@Dao
interface FestivalDao {
    @Query("SELECT * FROM newFestivalStorageClass")
    fun all(): List<newFestivalStorageClass>

    @Query("SELECT COUNT(*) FROM newFestivalStorageClass")
    fun count(): Int

    @Insert
    fun insertAll(list: List<newFestivalStorageClass>)

    @Query("UPDATE newFestivalStorageClass SET is_popup_showed = 1 WHERE id = :id")
    fun popupShowed(id: Int)
}
