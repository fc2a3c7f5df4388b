/*
 * Shows the verse picked on the reading screen in two languages as side-by-side columns, with a
 * dialog to hide or show each column. The book, chapter and verse indices come from shared reading
 * state. The verse_viewModel gives the first language's text through getverse and the second's by
 * searching the chapter list from engversebybook. The language lists are shared and outlive this
 * screen, so a choice made here is still in force on later visits.
 */
package com.velrovan.frenchenglishbible.view.versecompare

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.nonScaledSp
import com.velrovan.frenchenglishbible.view.bookName
import com.velrovan.frenchenglishbible.view.chapernum
import com.velrovan.frenchenglishbible.view.topBarIcon
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.view.verseIndex
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

/**
 * The verse chosen on the reading screen in the Bible's languages, side by side. dataList holds
 * the languages, selectedList the ones shown, tempList the choice while the language dialog
 * (shown while cencelbutton) is open.
 */
@Composable
fun versecompare(mainActivity: MainActivity, navController: NavHostController) {
    val book = utils.booknum.value
    val chapter = chapernum.value
    val verse = verseIndex.value
    val languages = listOf(stringResource(R.string.language_first), stringResource(R.string.language_second))
    // Without keys this block runs only on first composition, so the view model lookup, the list
    // setup and both queries happen once while the screen stays composed.
    val texts = remember {
        val verModel = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
        // The lists are filled only while empty, which avoids duplicate languages and keeps the
        // user's earlier selection on later visits.
        if (dataList.isEmpty()) {
            dataList.addAll(languages)
            selectedList.addAll(languages)
        }
        // The order here follows the languages list, so texts[i] belongs to dataList[i]; a verse
        // that is not found becomes "".
        listOf(verModel.getverse(book, chapter, verse).orEmpty(),
            verModel.engversebybook(book, chapter).find { it.verse_num == verse }?.content.orEmpty())
    }
    Scaffold(topBar = {
        TitleBackTopBar(stringResource(R.string.versecompare), { navController.popBackStack() }) {
            topBarIcon(Icons.Default.List, stringResource(R.string.choose_languages)) {
                // The working copy is reset from the confirmed selection on each opening, so ticks
                // left by a cancelled dialog are discarded.
                tempList.clear()
                tempList.addAll(selectedList)
                cencelbutton.value = true
            }
        }
    }) { padding ->
        Column(Modifier.padding(padding).padding(12.dp).verticalScroll(rememberScrollState())) {
            // The indices are zero-based; chapter 0 and verse 2 display as 1:3.
            Text("${bookName(book)} ${chapter + 1}:${verse + 1}", fontSize = utils.size18.nonScaledSp, fontFamily = FontFamily(Font(R.font.bold)))
            Row {
                // This iterates all of dataList rather than selectedList, so index stays aligned
                // with texts even when a language is hidden.
                dataList.forEachIndexed { index, language ->
                    if (language in selectedList) Column(Modifier.weight(1f).padding(6.dp)) {
                        Text(language, fontFamily = FontFamily(Font(R.font.bold)))
                        Text(texts.getOrElse(index) { "" }, fontSize = utils.default_fontSize.nonScaledSp)
                    }
                }
            }
        }
    }
    if (cencelbutton.value) {
        // Checkboxes change only tempList. Okay rebuilds selectedList by filtering dataList, so
        // columns keep dataList order whatever the tick order, and unticking every box shows no
        // text. Dismiss and Cancel leave selectedList unchanged.
        AlertDialog(
            onDismissRequest = { cencelbutton.value = false },
            title = { Text(stringResource(R.string.choose_languages)) },
            text = {
                Column {
                    dataList.forEach { language ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(language in tempList, { if (it) tempList.add(language) else tempList.remove(language) })
                            Text(language)
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    selectedList.clear()
                    selectedList.addAll(dataList.filter { it in tempList })
                    cencelbutton.value = false
                }) { Text(stringResource(R.string.label_okay)) }
            },
            dismissButton = { TextButton(onClick = { cencelbutton.value = false }) { Text(stringResource(R.string.label_cancel)) } }
        )
    }
}
