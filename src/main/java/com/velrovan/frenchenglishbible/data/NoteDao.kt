/*
 * Stores verse notes. hasNote reports whether any note exists for a verse, and markOnline sets
 * isOnline on one row, chosen by id, once the server has it.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.Notes

@Dao
interface NoteDao {
    @Query("SELECT COUNT(*) > 0 FROM Notes WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun hasNote(booknum: Int, chapternum: Int, versenum: Int): Boolean

    @Query("SELECT * FROM Notes")
    fun all(): List<Notes>

    @Query("UPDATE Notes SET isOnline = 1 WHERE id = :id")
    fun markOnline(id: Int)

    @Insert
    fun insert(note: Notes)
}
