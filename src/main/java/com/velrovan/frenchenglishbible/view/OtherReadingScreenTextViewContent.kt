/*
 * Renders one verse of the card-style reading list in three layouts, and all three hand the
 * drawing to the private OtherReadingScreenVerse. The searched layout colours the text with the
 * current textBlinker value and gives the note mark no action. The expanded and collapsed layouts
 * colour the text with the verse's saved highlight from highlightColor and make the note mark run
 * OtherVerseReadingScreenSelectAction. Only the expanded layout adds a row of highlight colours
 * above the text. In every layout, index must be valid for versevalue, while the second-language
 * list is read with getOrNull.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.Entity.roomEntity.eng_verse
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

// The verse text of the card-style reading list (OtherVerseReadingScreen). Its modifier carries the
// reading-plan shading of the row, so versesvalue and listofverses need no reading here.

/** The searched verse: its text in the blink colour. */
@Composable
internal fun OtherReadingScreenSearchedTextViewContent(
    darkmode: Boolean,
    versesvalue: List<String>,
    index: Int,
    listofverses: List<verse>,
    bookmarkObj: Bookmark_viewModel,
    versevalue: List<verse>,
    noter: Note_viewModel,
    mainActivity: MainActivity,
    textBlinker: MutableState<Color>,
    sliderPosition: Float,
    fontSpacing: Float,
    lineheight: Float,
    modifier: Modifier,
    fonterFamily: FontFamily,
    versesecondvalue: List<eng_verse>?
) {
    // Reading textBlinker.value here subscribes this composable to that state, so each change of
    // the blink colour recomposes the verse in the new colour. A second list that is null or
    // shorter than index only drops the second-language line.
    OtherReadingScreenVerse(darkmode, versevalue[index], versesecondvalue?.getOrNull(index), textBlinker.value, sliderPosition,
        fontSpacing, lineheight, modifier, fonterFamily, bookmarkObj, noter, null)
}

/**
 * The expanded verse: its text, with the highlight colours above it; a note mark opens the
 * verse's notes (OtherVerseReadingScreenSelectAction).
 */
@Composable
internal fun OtherReadingScreenExpandedTextViewContent(
    darkmode: Boolean,
    versesvalue: List<String>,
    index: Int,
    listofverses: List<verse>,
    bookmarkObj: Bookmark_viewModel,
    versevalue: List<verse>,
    noter: Note_viewModel,
    vercolorChanger: verseColorSaver_viewModel,
    sliderPosition: Float,
    fontSpacing: Float,
    lineheight: Float,
    activity: MainActivity,
    modifier: Modifier,
    fonterFamily: FontFamily,
    versesecondvalue: List<eng_verse>?,
    verModel: verse_viewModel
) {
    // versevalue[index] throws IndexOutOfBoundsException when index is outside the list.
    val item = versevalue[index]
    Column {
        // The row gets one item per entry of utils.color_popup_highlight, and it receives the
        // verse's book, chapter and verse numbers so a colour picked there is stored for this
        // verse through vercolorChanger.
        LazyRow(content = ToppopupLazyRowContent(utils.color_popup_highlight.size, rememberCoroutineScope(), item.book_num,
            item.chapter_num, item.verse_num, vercolorChanger, activity))
        // highlightColor is evaluated on each recomposition, so a colour just saved from the row
        // above shows once this verse recomposes.
        OtherReadingScreenVerse(darkmode, item, versesecondvalue?.getOrNull(index), highlightColor(item, vercolorChanger, darkmode),
            sliderPosition, fontSpacing, lineheight, modifier, fonterFamily, bookmarkObj, noter,
            OtherVerseReadingScreenSelectAction(versevalue, index, verModel))
    }
}

/** The collapsed verse: its text in its highlight colour; a note mark opens the verse's notes. */
@Composable
internal fun OtherReadingScreenCollapsedTextViewContent(
    darkmode: Boolean,
    versesvalue: List<String>,
    index: Int,
    listofverses: List<verse>,
    bookmarkObj: Bookmark_viewModel,
    versevalue: List<verse>,
    noter: Note_viewModel,
    vercolorChanger: verseColorSaver_viewModel,
    sliderPosition: Float,
    fontSpacing: Float,
    lineheight: Float,
    activity: MainActivity,
    modifier: Modifier,
    fonterFamily: FontFamily,
    versesecondvalue: List<eng_verse>?,
    verModel: verse_viewModel
) {
    val item = versevalue[index]
    // Same verse rendering as the expanded layout, without the colour row above it.
    OtherReadingScreenVerse(darkmode, item, versesecondvalue?.getOrNull(index), highlightColor(item, vercolorChanger, darkmode),
        sliderPosition, fontSpacing, lineheight, modifier, fonterFamily, bookmarkObj, noter,
        OtherVerseReadingScreenSelectAction(versevalue, index, verModel))
}

/** The verse's saved highlight colour, else black (white in dark mode). */
private fun highlightColor(item: verse, vercolorChanger: verseColorSaver_viewModel, darkmode: Boolean): Color {
    // getColor is only asked when check reports a saved colour; if check is false, or getColor
    // itself yields null, the fallback below applies.
    val saved = if (vercolorChanger.check(item.book_num, item.chapter_num, item.verse_num)) vercolorChanger.getColor(item.book_num, item.chapter_num, item.verse_num) else null
    // parseColor throws IllegalArgumentException for a saved string that is not in #RRGGBB or
    // #AARRGGBB form. With nothing saved, dark mode gives white and light mode black.
    return Color(android.graphics.Color.parseColor(saved ?: if (darkmode) "#FFFFFF" else "#000000"))
}

/**
 * "n. text" in color, the bookmark and note marks of the verse, and the second-language verse
 * under it. onNoteClick, when given, makes the note mark open the verse's notes.
 */
@Composable
private fun OtherReadingScreenVerse(
    darkmode: Boolean,
    item: verse,
    secondVerse: eng_verse?,
    color: Color,
    sliderPosition: Float,
    fontSpacing: Float,
    lineheight: Float,
    modifier: Modifier,
    fonterFamily: FontFamily,
    bookmarkObj: Bookmark_viewModel,
    noter: Note_viewModel,
    onNoteClick: (() -> Unit)?
) {
    // The caller's modifier goes on the outer column, so anything it applies covers both the verse
    // and the second-language line.
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.Top) {
            // verse_num counts from 0, so the label adds 1: verse_num 0 shows "1. " before the
            // content. weight(1f) gives the text the width left after the icons. The sizes go
            // through toInt, so a slider value of 17.8 becomes 17.
            Text(
                text = "${item.verse_num + 1}. ${item.content}",
                modifier = Modifier.weight(1f),
                color = color,
                fontSize = getNonScaledSp(sliderPosition.toInt()),
                fontFamily = fonterFamily,
                letterSpacing = getNonScaledSp(fontSpacing.toInt()),
                lineHeight = getNonScaledSp(lineheight.toInt())
            )
            // The bookmark state is asked of the view model on each recomposition, with the same
            // book, chapter and verse numbers as the note check below.
            if (bookmarkObj.BookmarkChecker(item.book_num, item.chapter_num, item.verse_num)) {
                Icon(painterResource(R.drawable.n_bookmark), null, Modifier.padding(start = 6.dp).size(20.dp), tint = Color(0xFFFDAB19))
            }
            if (noter.NoteChecker(item.book_num, item.chapter_num, item.verse_num)) {
                val noteModifier = Modifier.padding(start = 6.dp).size(20.dp)
                // The mark is clickable only when onNoteClick is given; the searched layout passes
                // null, so its mark has no click handler.
                Icon(painterResource(R.drawable.n_notes), null,
                    if (onNoteClick != null) noteModifier.clickable(onClick = onNoteClick) else noteModifier, tint = Color.Red)
            }
        }
        // A missing second verse, or one with empty content, adds no second line and so no top
        // padding either.
        if (secondVerse != null && secondVerse.content.isNotEmpty()) {
            Text(
                text = secondVerse.content,
                modifier = Modifier.padding(top = 8.dp),
                color = if (darkmode) Color(0xFFBAB5B5) else Color.Gray,
                fontSize = getNonScaledSp(sliderPosition.toInt()),
                fontFamily = fonterFamily,
                letterSpacing = getNonScaledSp(fontSpacing.toInt()),
                lineHeight = getNonScaledSp(lineheight.toInt())
            )
        }
    }
}
