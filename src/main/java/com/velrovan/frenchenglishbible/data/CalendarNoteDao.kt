/*
 * Holds notes by calendar date. all returns them in insertion order, and deleteByDate removes
 * every note whose date string matches exactly.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.calendar_notes

@Dao
interface CalendarNoteDao {
    @Query("SELECT * FROM calendar_notes ORDER BY id")
    fun all(): List<calendar_notes>

    @Insert
    fun insert(note: calendar_notes)

    @Query("DELETE FROM calendar_notes WHERE date = :date")
    fun deleteByDate(date: String)
}
