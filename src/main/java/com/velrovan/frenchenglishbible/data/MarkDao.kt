/*
 * Tracks chapters marked as read. isMarked checks for any row for a book and chapter, and delete
 * removes all such rows, so a chapter inserted twice is unmarked by one delete.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.MarkAsReadEntity

@Dao
interface MarkDao {
    @Insert
    fun insert(mark: MarkAsReadEntity)

    @Query("DELETE FROM MarkAsReadEntity WHERE booknum = :booknum AND chapternum = :chapternum")
    fun delete(booknum: Int, chapternum: Int)

    @Query("SELECT COUNT(*) > 0 FROM MarkAsReadEntity WHERE booknum = :booknum AND chapternum = :chapternum")
    fun isMarked(booknum: Int, chapternum: Int): Boolean
}
