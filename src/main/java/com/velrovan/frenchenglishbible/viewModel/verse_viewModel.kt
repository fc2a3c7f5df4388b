/*
 * Hands the Bible DAO's verse queries to screens through an AndroidViewModel. Each method returns
 * the DAO's answer unchanged, with book and chapter numbers choosing the rows.
 */
package com.velrovan.frenchenglishbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.eng_verse
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.data.BibleDatabase

// The verses of a chapter, in the first language and in the second.
class verse_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).bibleDao()

    /**
     * Gives only one verse's text, and the type allows null when no row matches.
     */
    fun getverse(booknum: Int, chapternum: Int, versenum: Int): String? = dao.getverse(booknum, chapternum, versenum)

    fun versebybook(booknum: Int, chapternum: Int): List<verse> = dao.chapterVerses(booknum, chapternum)

    /**
     * Returns the same chapter list as versebybook, not a number; a caller takes the count from
     * the list's size.
     */
    fun getparticularChaperversecount(booknum: Int, chapternum: Int): List<verse> = dao.chapterVerses(booknum, chapternum)

    fun allverses(): List<verse> = dao.allVerses()

    fun engversebybook(booknum: Int, chapternum: Int): List<eng_verse> = dao.chapterEngVerses(booknum, chapternum)
}
