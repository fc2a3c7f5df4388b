/*
 * Keeps reading plans in two tables. planday_activity holds each plan's readings per day with a
 * read flag, and readingplan_status holds one row per started plan. Starting a plan inserts both,
 * and complete stamps enddate. Removing a plan needs deleteActivities and deleteStatus, since
 * neither touches the other table.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.readingplan_status

@Dao
interface ReadingPlanDao {
    /**
     * Day order first, then insertion order within a day.
     */
    @Query("SELECT * FROM planday_activity WHERE planid = :planid ORDER BY day, id")
    fun activities(planid: Int): List<planday_activity>

    @Query("SELECT * FROM planday_activity WHERE planid = :planid AND day = :day ORDER BY id")
    fun dayActivities(planid: Int, day: Int): List<planday_activity>

    /**
     * Same ordering as activities, so progress lists keep day order.
     */
    @Query("SELECT * FROM planday_activity WHERE planid = :planid AND isread = 1 ORDER BY day, id")
    fun readActivities(planid: Int): List<planday_activity>

    /**
     * An activity is matched on all five values as text, so versenum must equal the stored string
     * exactly, e.g. "3-7" and not "3".
     */
    @Query("UPDATE planday_activity SET isread = 1 WHERE planid = :planid AND day = :day AND booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun markRead(planid: Int, day: Int, booknum: String, chapternum: String, versenum: String)

    /**
     * True only when a matching row exists and is already read.
     */
    @Query("SELECT COUNT(*) > 0 FROM planday_activity WHERE planid = :planid AND day = :day AND booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum AND isread = 1")
    fun isRead(planid: Int, day: Int, booknum: String, chapternum: String, versenum: String): Boolean

    /**
     * Updates an existing status row only; for a plan never inserted it changes nothing.
     */
    @Query("UPDATE readingplan_status SET enddate = :enddate WHERE planid = :planid")
    fun complete(planid: Int, enddate: Long)

    @Insert
    fun insertActivities(activities: List<planday_activity>)

    @Insert
    fun insertStatus(status: readingplan_status)

    @Query("SELECT * FROM readingplan_status WHERE planid = :planid")
    fun status(planid: Int): readingplan_status?

    // Started plans: enddate 0 while a plan is being read, its completion time once it is read.
    @Query("SELECT * FROM readingplan_status WHERE (enddate > 0) = :completed")
    fun statuses(completed: Boolean): List<readingplan_status>

    @Query("DELETE FROM planday_activity WHERE planid = :planid")
    fun deleteActivities(planid: Int)

    @Query("DELETE FROM readingplan_status WHERE planid = :planid")
    fun deleteStatus(planid: Int)
}
