package com.velrovan.frenchenglishbible.view

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.Entity.roomEntity.books
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.utils.Companion.sharedHelper

// Books 0-38 are the Old Testament, 39-65 the New.
internal const val firstNewTestamentBook = 39

/** The testament bibleListScreen opens on: 0 the Old, 1 the New (set by the menu's tiles). */
var bibleListTestament = 0

/**
 * Opens the reading screen at the first chapter of book: it becomes the saved place, and the home
 * route carries book, chapter, name and verse (its verse is the one setUpHome reads).
 */
internal fun openBookAtFirstChapter(mainActivity: MainActivity, navController: NavHostController, book: books) {
    utils.booknum.value = book.book_num
    chapernum.value = 0
    verseIndex.value = 0
    sharedHelper.putInt(mainActivity, utils.booknum_key, book.book_num)
    sharedHelper.putInt(mainActivity, utils.chapternum, 0)
    navController.navigate(Screen.home.route + "/" + book.book_num + "/0/" + Uri.encode(book.name) + "/0") {
        popUpTo(Screen.home.route + "/{count}/{chap}/{name}/{verseCount}") { inclusive = true }
    }
}

/** The 66 books by testament; a book opens the reading screen at its first chapter. */
@Composable
fun bibleListScreen(mainActivity: MainActivity, navController: NavHostController) {
    val testament = remember { mutableStateOf(bibleListTestament) }
    BackTitleScreen(mainActivity.getString(R.string.books_title), { navController.popBackStack() }) { padding ->
        Column(Modifier.padding(padding)) {
            TabRow(testament.value, backgroundColor = themeColor(), contentColor = Color.White) {
                listOf(R.string.label_oldtestment, R.string.label_newtestment).forEachIndexed { index, label ->
                    Tab(testament.value == index, { testament.value = index; bibleListTestament = index },
                        text = { Text(mainActivity.getString(label)) })
                }
            }
            LazyColumn {
                items(biblebooks.filter { (it.book_num >= firstNewTestamentBook) == (testament.value == 1) }) { book ->
                    SettingRow(book.name, null, { openBookAtFirstChapter(mainActivity, navController, book) }) {
                        Text(book.chapter_count.toString(), Modifier.padding(start = 8.dp), color = Color.Gray)
                    }
                }
            }
        }
    }
}
