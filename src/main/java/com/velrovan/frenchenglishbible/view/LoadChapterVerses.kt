/*
 * Publishes the verses of the current book and chapter from versevalues into the given state.
 * While progress is true, it then refreshes the verse cache on the IO dispatcher and clears
 * progress.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadChapterVerses(versevalueDelegate: MutableState<List<verse>>) {
    versevalueDelegate.value = versevalues.filter { verse ->
        verse.book_num == utils.booknum.value && verse.chapter_num == chapernum.value
    }
    if (progress.value) {
        withContext(Dispatchers.IO) {
            updateVerseCache()
        }
        progress.value = false
    }
}
