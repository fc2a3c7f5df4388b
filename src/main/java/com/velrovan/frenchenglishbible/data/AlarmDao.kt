/*
 * Keeps the daily alarms in alarm_clock; save inserts a new alarm or, through REPLACE, overwrites
 * the row that has the same id.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.alarm_clock

@Dao
interface AlarmDao {
    /**
     * Earliest time of day comes first, so 6:30 sorts before 7:05.
     */
    @Query("SELECT * FROM alarm_clock ORDER BY hour, minute")
    fun all(): List<alarm_clock>

    @Query("SELECT * FROM alarm_clock WHERE id = :id")
    fun get(id: Int): alarm_clock?

    // Returns the row id, which is the alarm's id.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(alarm: alarm_clock): Long
}
