package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.frenchenglishbible.Entity.roomEntity.eng_verse
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel

/**
 * The content of a theme-8 timeline node: the verse bubble across the row, with the
 * second-language verse under the first. A tap on it opens or closes the verse popup.
 */
@Composable
internal fun ExpandableText(
    darkmode: Boolean,
    currentVerse: verse,
    versevalue: List<verse>,
    noter: Note_viewModel,
    vercolorChanger: verseColorSaver_viewModel,
    bookmarkObj: Bookmark_viewModel,
    index: Int,
    sliderPosition: Float,
    fontSpacing: Float,
    lineheight: Float,
    fonterFamily: FontFamily,
    versesecondvalue: List<eng_verse>?,
    versesvalue: List<String>,
    listOfVerse: List<verse>
) {
    NewDesignReadingScreenVerseItem(
        Modifier.fillMaxWidth(),
        currentVerse,
        versevalue,
        noter,
        darkmode,
        vercolorChanger,
        bookmarkObj,
        index,
        sliderPosition,
        fontSpacing,
        lineheight,
        fonterFamily,
        versesecondvalue ?: emptyList(),
        versesvalue,
        listOfVerse
    )
}
