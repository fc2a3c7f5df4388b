/*
 * Stores highlight colours per verse; the table's column is chapernum while the parameters are
 * named chapternum. insert adds a row with no conflict check. update rewrites the colour and
 * edittedtime on every row of that verse, so hasColor tells which of the two applies.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.versecolorSaver

@Dao
interface VerseColorDao {
    @Insert
    fun insert(color: versecolorSaver)

    @Insert
    fun insertAll(list: List<versecolorSaver>)

    /**
     * Null when the verse has no highlight; if several rows match, the first row returned is used.
     */
    @Query("SELECT highlightColor FROM versecolorSaver WHERE booknum = :booknum AND chapernum = :chapternum AND versenum = :versenum")
    fun getColor(booknum: Int, chapternum: Int, versenum: Int): String?

    @Query("SELECT COUNT(*) > 0 FROM versecolorSaver WHERE booknum = :booknum AND chapernum = :chapternum AND versenum = :versenum")
    fun hasColor(booknum: Int, chapternum: Int, versenum: Int): Boolean

    @Query("UPDATE versecolorSaver SET highlightColor = :highlightcolor, edittedtime = :edittedtime WHERE booknum = :booknum AND chapernum = :chapternum AND versenum = :versenum")
    fun update(booknum: Int, chapternum: Int, versenum: Int, highlightcolor: String, edittedtime: Long)

    @Query("DELETE FROM versecolorSaver WHERE booknum = :booknum AND chapernum = :chapternum AND versenum = :versenum")
    fun delete(booknum: Int, chapternum: Int, versenum: Int)

    /**
     * Clears highlights from several verses of one chapter in a single statement.
     */
    @Query("DELETE FROM versecolorSaver WHERE booknum = :booknum AND chapernum = :chapternum AND versenum IN (:versenums)")
    fun deleteList(booknum: Int, chapternum: Int, versenums: List<Int>)

    @Query("SELECT * FROM versecolorSaver")
    fun all(): List<versecolorSaver>

    /**
     * Sets the flag read back as isOnline once the server holds this colour.
     */
    @Query("UPDATE versecolorSaver SET isideviceisuperiortoserver = 1 WHERE id = :id")
    fun markOnline(id: Int)
}
