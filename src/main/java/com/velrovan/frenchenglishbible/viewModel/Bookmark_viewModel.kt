/*
 * Forwards bookmark reads and writes to the bookmark DAO; each call goes straight to the database,
 * with nothing cached in the view model.
 */
package com.velrovan.frenchenglishbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.Bookmarks
import com.velrovan.frenchenglishbible.data.BibleDatabase

class Bookmark_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).bookmarkDao()

    /**
     * A getter, not a stored list: every read runs a fresh query.
     */
    val allData_Listdata: List<Bookmarks> get() = dao.all()

    fun InsertBook(bookmark: Bookmarks) = dao.insert(bookmark)

    fun insertBookListofData(list: List<Bookmarks>) = dao.insertAll(list)

    fun deleteBookmark(book: Int, chapter: Int, verse: Int) = dao.delete(book, chapter, verse)

    /**
     * Removes several verses of one chapter in a single DAO call.
     */
    fun deleteListBookmark(book: Int, chapter: Int, verse: List<Int>) = dao.deleteList(book, chapter, verse)

    fun BookmarkChecker(book: Int, chapter: Int, verse: Int): Boolean = dao.isBookmarked(book, chapter, verse)

    fun markOnline(id: Int) = dao.markOnline(id)
}
