package com.velrovan.frenchenglishbible.view

import com.velrovan.frenchenglishbible.data.BibleDatabase

/**
 * Loads every verse of the database into versevalues, the cache that loadChapterVerses filters for
 * the chapter on screen. It queries the database, so it runs off the main thread.
 */
fun updateVerseCache() {
    versevalues = BibleDatabase.getDatabase(utils.activity!!).bibleDao().allVerses()
}
