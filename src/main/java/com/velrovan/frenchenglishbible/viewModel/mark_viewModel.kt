/*
 * Adds, removes and checks read marks per book and chapter through the mark DAO; every call
 * reaches the database directly.
 */
package com.velrovan.frenchenglishbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.frenchenglishbible.data.BibleDatabase

// Chapters marked as read.
class mark_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).markDao()

    fun insertnewmark(mark: MarkAsReadEntity) = dao.insert(mark)

    fun deleter(booknum: Int, chapternum: Int) = dao.delete(booknum, chapternum)

    /**
     * Answers whether the given chapter is currently marked; nothing is cached here.
     */
    fun finder(booknum: Int, chapternum: Int): Boolean = dao.isMarked(booknum, chapternum)
}
