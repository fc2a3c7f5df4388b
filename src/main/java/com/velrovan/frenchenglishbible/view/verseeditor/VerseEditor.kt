/*
 * Draws one verse over a chosen background card and shares that framed square as an image. The
 * route arguments arrive as strings and are parsed to numbers. On first entry the top-level
 * verseeditorvalue list is filled with the cards' resource entry names. The background state
 * indexes into that list. The square box is attached to the screenshot controller, so Share
 * captures the background and text but not the thumbnail row below it.
 */
package com.velrovan.frenchenglishbible.view.verseeditor

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.kpstv.compose.kapture.attachController
import com.kpstv.compose.kapture.rememberScreenshotController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.nonScaledSp
import com.velrovan.frenchenglishbible.view.bookName
import com.velrovan.frenchenglishbible.view.drawableNamed
import com.velrovan.frenchenglishbible.view.ShareImage
import com.velrovan.frenchenglishbible.view.themeColor
import com.velrovan.frenchenglishbible.view.topBarIcon
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

/** The verse (numbers from 0) on a background chosen from the verse cards, shared as an image. */
@Composable
fun verseeditor(mainActivity: MainActivity, navController: NavHostController, verseIndex: String, booknum: String, chapernum: String) {
    // A missing or non-numeric argument such as "abc" becomes 0, which is the first book, chapter
    // or verse, since these count from 0.
    val book = booknum.toIntOrNull() ?: 0
    val chapter = chapernum.toIntOrNull() ?: 0
    val verse = verseIndex.toIntOrNull() ?: 0
    // Runs once per entry into composition. It fills the backgrounds only while apicallonetime is
    // 0, so later visits reuse the list, and then reads the verse text, with null becoming an
    // empty string.
    val verseText = remember {
        if (apicallonetime == 0) {
            // Clearing first keeps a refill from appending duplicates to the top-level list.
            verseeditorvalue.clear()
            verseeditorvalue.addAll(utils.themeEightVersePopupList.map { mainActivity.resources.getResourceEntryName(it) })
            apicallonetime = 1
        }
        ViewModelProvider(mainActivity).get(verse_viewModel::class.java).getverse(book, chapter, verse).orEmpty()
    }
    // Index into verseeditorvalue of the shown background; 0 picks the first card.
    val background = remember { mutableStateOf(0) }
    val screenshotController = rememberScreenshotController()
    Scaffold(topBar = {
        TitleBackTopBar(stringResource(R.string.editor), { navController.popBackStack() }) {
            topBarIcon(Icons.Default.Share, stringResource(R.string.label_share)) {
                // Only a successful capture reaches ShareImage; a failed capture shares nothing.
                screenshotController.captureToBitmap().onSuccess { ShareImage(mainActivity, it) }
            }
        }
    }) { padding ->
        Column(Modifier.padding(padding).padding(12.dp)) {
            // aspectRatio(1f) makes the captured image square, as tall as the column is wide.
            Box(Modifier.fillMaxWidth().aspectRatio(1f).attachController(screenshotController), contentAlignment = Alignment.Center) {
                // getOrNull leaves only the text when the list is empty or the index is past its
                // end.
                verseeditorvalue.getOrNull(background.value)?.let {
                    Image(painterResource(drawableNamed(mainActivity, it)), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
                // Chapter and verse are shown counting from 1: chapter 0, verse 2 prints as 1:3
                // after the book name.
                Text("$verseText\n\n${bookName(book)} ${chapter + 1}:${verse + 1}", Modifier.padding(20.dp), Color.White,
                    utils.size18.nonScaledSp, textAlign = TextAlign.Center)
            }
            LazyRow {
                // Tapping a thumbnail stores its index; only the selected one gets a 3 dp themed
                // border, the rest a transparent one.
                itemsIndexed(verseeditorvalue) { index, name ->
                    Image(painterResource(drawableNamed(mainActivity, name)), name,
                        Modifier.padding(6.dp).size(64.dp).clickable { background.value = index }
                            .border(BorderStroke(3.dp, if (background.value == index) themeColor() else Color.Transparent)))
                }
            }
        }
    }
}
