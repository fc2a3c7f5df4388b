/*
 * Screens read and write highlight rows through this AndroidViewModel, keyed by book, chapter and
 * verse numbers. Each method passes its arguments straight to the verse-colour DAO and returns its
 * answer, with no caching in between.
 */
package com.velrovan.frenchenglishbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.versecolorSaver
import com.velrovan.frenchenglishbible.data.BibleDatabase

// Verse highlight colours, one row a verse.
class verseColorSaver_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).verseColorDao()

    /**
     * A getter, so every read of allDatas runs the DAO query again and gives a fresh list.
     */
    val allDatas: List<versecolorSaver> get() = dao.all()

    fun insertAllColor(color: versecolorSaver) = dao.insert(color)

    fun insertColorsListOfDatas(list: List<versecolorSaver>) = dao.insertAll(list)

    fun updateColor(booknum: Int, chapternum: Int, versenum: Int, highlightcolor: String, edittedtime: Long) =
        dao.update(booknum, chapternum, versenum, highlightcolor, edittedtime)

    fun deleteColor(booknum: Int, chapternum: Int, versenum: Int) = dao.delete(booknum, chapternum, versenum)

    /**
     * Removes several verses of one chapter in a single call, for example verses 3, 4 and 7 of one
     * chapter.
     */
    fun deleteList(booknum: Int, chapternum: Int, versenums: List<Int>) = dao.deleteList(booknum, chapternum, versenums)

    fun getColor(booknum: Int, chapternum: Int, versenum: Int): String? = dao.getColor(booknum, chapternum, versenum)

    fun check(booknum: Int, chapternum: Int, versenum: Int): Boolean = dao.hasColor(booknum, chapternum, versenum)

    /**
     * Takes a row id rather than the book, chapter and verse numbers the other methods use.
     */
    fun markOnline(id: Int) = dao.markOnline(id)
}
