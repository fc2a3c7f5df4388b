package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.Bookmarks

@Dao
interface BookmarkDao {
    @Insert
    fun insert(bookmark: Bookmarks)

    @Insert
    fun insertAll(list: List<Bookmarks>)

    @Query("DELETE FROM Bookmarks WHERE book = :book AND chapter = :chapter AND verse = :verse")
    fun delete(book: Int, chapter: Int, verse: Int)

    /**
     * Removes the given verses of one chapter in a single statement; an empty list matches
     * nothing.
     */
    @Query("DELETE FROM Bookmarks WHERE book = :book AND chapter = :chapter AND verse IN (:verses)")
    fun deleteList(book: Int, chapter: Int, verses: List<Int>)

    /**
     * True when at least one row matches.
     */
    @Query("SELECT COUNT(*) > 0 FROM Bookmarks WHERE book = :book AND chapter = :chapter AND verse = :verse")
    fun isBookmarked(book: Int, chapter: Int, verse: Int): Boolean

    @Query("SELECT * FROM Bookmarks")
    fun all(): List<Bookmarks>

    /**
     * Sets create_platform, read back as isOnline, for the bookmark with this id.
     */
    @Query("UPDATE Bookmarks SET create_platform = 1 WHERE id = :id")
    fun markOnline(id: Int)
}
