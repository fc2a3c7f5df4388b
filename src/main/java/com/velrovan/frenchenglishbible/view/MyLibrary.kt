/*
 * Shows the user's bookmarks, notes and highlights under three tabs. The selected tab is
 * remembered state, and changing it rebuilds the entries by mapping the matching view model's rows
 * into LibraryEntry, so a single list renders all three kinds. Each row shows the book name with
 * chapter and verse counted from 1, then the verse text and any note, and is tinted for
 * highlights. Tapping a row opens the reading screen at that verse. The view models come from the
 * activity's ViewModelProvider, so they are shared with the activity's other screens.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

/** A verse of the library (numbers from 0), with its note or its highlight colour. */
private data class LibraryEntry(val book: Int, val chapter: Int, val verse: Int, val note: String? = null, val color: String? = null)

/** The bookmarks, notes and highlights, a tab each; an entry opens the reading screen at its verse. */
fun myLibrary(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) = composeScreen(composer, changed) {
    /**
     * Tab 0 is bookmarks, 1 is notes, and any other value is highlights, matching the label order
     * in the TabRow.
     */
    val tab = remember { mutableStateOf(0) }
    /**
     * Fetched once and used to look up the verse text for every row.
     */
    val verModel = remember { ViewModelProvider(mainActivity).get(verse_viewModel::class.java) }
    /**
     * Keyed on tab.value, so whatever the view model holds is mapped once per tab change and is
     * not remapped while the tab stays the same.
     */
    val entries = remember(tab.value) {
        val provider = ViewModelProvider(mainActivity)
        when (tab.value) {
            0 -> provider.get(Bookmark_viewModel::class.java).allData_Listdata.map { LibraryEntry(it.book, it.chapter, it.verse) }
            // Only note entries carry a note and only highlight entries carry a colour; bookmarks
            // carry neither.
            1 -> provider.get(Note_viewModel::class.java).noteLiveData_list.map { LibraryEntry(it.booknum, it.chapternum, it.versenum, it.note) }
            else -> provider.get(verseColorSaver_viewModel::class.java).allDatas
                .map { LibraryEntry(it.booknum, it.chapernum, it.versenum, color = it.highlightColor) }
        }
    }
    Scaffold(topBar = {
        Column {
            TitleBackTopBar(stringResource(R.string.mylibrary), { navController.popBackStack() })
            TabRow(tab.value, backgroundColor = themeColor(), contentColor = Color.White) {
                // Each label's index must match the when branches above, so reordering this list
                // means reordering them too.
                listOf(R.string.bookmark, R.string.notes, R.string.highlights).forEachIndexed { index, label ->
                    Tab(tab.value == index, { tab.value = index }, text = { Text(stringResource(label)) })
                }
            }
        }
    }) { padding ->
        if (entries.isEmpty()) Text(stringResource(R.string.no_library_items), Modifier.padding(padding).padding(16.dp))
        LazyColumn(Modifier.padding(padding)) {
            // Numbers are zero-based, so chapter 2 verse 4 shows as "3:5". A missing verse or note
            // is dropped before the parts are joined with a blank line, and parseColor throws on a
            // colour string it cannot parse.
            items(entries) { entry ->
                contentListItem(
                    "${bookName(entry.book)} ${entry.chapter + 1}:${entry.verse + 1}",
                    listOfNotNull(verModel.getverse(entry.book, entry.chapter, entry.verse), entry.note).joinToString("\n\n"),
                    entry.color?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.White
                ) { openVerseAtHome(navController, entry.book, entry.chapter, entry.verse) }
            }
        }
    }
}
