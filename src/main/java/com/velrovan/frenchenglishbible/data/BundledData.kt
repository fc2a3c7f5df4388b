package com.velrovan.frenchenglishbible.data

import android.content.Context
import com.velrovan.frenchenglishbible.Entity.roomEntity.books
import com.velrovan.frenchenglishbible.Entity.roomEntity.eng_verse
import com.velrovan.frenchenglishbible.Entity.roomEntity.newFestivalStorageClass
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.view.biblebooks
import com.velrovan.frenchenglishbible.view.contentAsset
import com.velrovan.frenchenglishbible.view.utils

// Names in settings.json that stand for a key constant of utils; other names are the keys.
private val settingKeys = mapOf(
    "POPUP_IMAGE_APPID" to utils.POPUP_IMAGE_APPID,
    "interstitialAdid" to utils.interstitialAdid,
    "mutipleInterstitialAdid" to utils.mutipleInterstitialAdid
)

/**
 * On the first run, copies the bundled settings (assets/settings.json: numbers as Int, the rest as
 * String) into the preferences. On every start, fills an empty database with the bundled Bible
 * (assets/books.tsv and assets/verses.tsv) and the bundled festivals (assets/calendar_festivals.tsv),
 * and loads the book list into biblebooks.
 */
fun loadBundledData(context: Context) {
    if (!utils.sharedHelper.getBoolean(context, "settings_loaded")) {
        val settings = contentAsset(context, "settings.json")
        for (name in settings.keys()) {
            val key = settingKeys[name] ?: name
            when (val value = settings.get(name)) {
                is Int -> utils.sharedHelper.putInt(context, key, value)
                else -> utils.sharedHelper.putString(context, key, value.toString())
            }
        }
        utils.sharedHelper.putBoolean(context, "settings_loaded", true)
    }
    val database = BibleDatabase.getDatabase(context)
    val dao = database.bibleDao()
    if (dao.bookCount() == 0) {
        // books.tsv: book_num, chapter_count, name. verses.tsv: book_num, chapter_num, verse_num,
        // first-language text, second-language text. All numbers count from 0.
        val bookRows = readTsv(context, "books.tsv")
        val verseRows = readTsv(context, "verses.tsv")
        database.runInTransaction {
            dao.insertBooks(bookRows.map { books(it[0].toInt(), it[1].toInt(), it[2]) })
            dao.insertVerses(verseRows.map { verse(0, it[0].toInt(), it[1].toInt(), it[2].toInt(), it[3]) })
            dao.insertEngVerses(verseRows.map { eng_verse(0, it[0].toInt(), it[1].toInt(), it[2].toInt(), it[4]) })
        }
    }
    if (database.festivalDao().count() == 0) {
        // calendar_festivals.tsv: calendar_id, title, description, date, month, year (unpadded),
        // festivel_type, is_holiday.
        database.festivalDao().insertAll(readTsv(context, "calendar_festivals.tsv").map {
            newFestivalStorageClass(0, it[0], it[1], it[2], "", it[3], it[4], it[5], 0, 0, 0, it[6], it[7],
                "", "", it[1], it[2], "", "", "", "", "", "", "", "", 0)
        })
    }
    if (biblebooks.isEmpty()) biblebooks.addAll(dao.readAll())
}

fun readTsv(context: Context, file: String): List<List<String>> =
    context.assets.open(file).bufferedReader().useLines { lines ->
        lines.filter { it.isNotBlank() }.map { it.split('\t') }.toList()
    }
