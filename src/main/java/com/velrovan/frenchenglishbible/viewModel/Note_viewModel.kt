/*
 * Forwards note queries and inserts to the note DAO, with nothing cached between calls.
 */
package com.velrovan.frenchenglishbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.frenchenglishbible.Entity.roomEntity.Notes
import com.velrovan.frenchenglishbible.data.BibleDatabase

class Note_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getDatabase(application).noteDao()

    /**
     * Every read runs a fresh query through the getter.
     */
    val noteLiveData_list: List<Notes> get() = dao.all()

    fun insertNote(note: Notes) = dao.insert(note)

    /**
     * True when the given book, chapter and verse have a note.
     */
    fun NoteChecker(booknum: Int, chapternum: Int, versenum: Int): Boolean = dao.hasNote(booknum, chapternum, versenum)

    fun markOnline(id: Int) = dao.markOnline(id)
}
