/*
 * Gives book names, chapter counts and the full book list, each read straight from the bible DAO
 * on every call without caching.
 */
package com.velrovan.frenchenglishbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.books
import com.velrovan.frenchenglishbible.data.BibleDatabase

// The book list: names and chapter counts.
class BibleViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).bibleDao()

    fun getBookname(booknum: Int): String? = dao.getBookname(booknum)

    fun getChapterCount(booknum: Int): Int = dao.getChapterCount(booknum)

    fun readAllbylist(): List<books> = dao.readAll()
}
