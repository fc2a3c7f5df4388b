/*
 * Serves the book list and verse text to the reading screens. A verse row and an eng_verse row for
 * the same verse share book, chapter and verse numbers. So chapterVerses and chapterEngVerses for
 * one chapter line up index by index when both tables hold the same verses, as the bundled loader
 * makes them.
 */
package com.velrovan.frenchenglishbible.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.frenchenglishbible.Entity.roomEntity.books
import com.velrovan.frenchenglishbible.Entity.roomEntity.eng_verse
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse

// The book list and the verses in both languages.
@Dao
interface BibleDao {
    @Query("SELECT * FROM books ORDER BY book_num")
    fun readAll(): List<books>

    @Query("SELECT COUNT(*) FROM books")
    fun bookCount(): Int

    /**
     * Null when no book has that number.
     */
    @Query("SELECT name FROM books WHERE book_num = :booknum")
    fun getBookname(booknum: Int): String?

    @Query("SELECT chapter_count FROM books WHERE book_num = :booknum")
    fun getChapterCount(booknum: Int): Int

    /**
     * Null when no such verse exists in the first-language table.
     */
    @Query("SELECT content FROM verse WHERE book_num = :booknum AND chapter_num = :chapternum AND verse_num = :versenum")
    fun getverse(booknum: Int, chapternum: Int, versenum: Int): String?

    @Query("SELECT * FROM verse WHERE book_num = :booknum AND chapter_num = :chapternum ORDER BY verse_num")
    fun chapterVerses(booknum: Int, chapternum: Int): List<verse>

    /**
     * Loads every first-language verse into memory at once, in reading order.
     */
    @Query("SELECT * FROM verse ORDER BY book_num, chapter_num, verse_num")
    fun allVerses(): List<verse>

    @Query("SELECT * FROM eng_verse WHERE book_num = :booknum AND chapter_num = :chapternum ORDER BY verse_num")
    fun chapterEngVerses(booknum: Int, chapternum: Int): List<eng_verse>

    /**
     * Uses Room's default ABORT strategy, so a book_num that is already stored throws and stops
     * the insert.
     */
    @Insert
    fun insertBooks(list: List<books>)

    @Insert
    fun insertVerses(list: List<verse>)

    @Insert
    fun insertEngVerses(list: List<eng_verse>)
}
