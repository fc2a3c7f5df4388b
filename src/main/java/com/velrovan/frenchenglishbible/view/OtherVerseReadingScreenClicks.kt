package com.velrovan.frenchenglishbible.view

import androidx.compose.ui.graphics.Color
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import kotlinx.coroutines.CoroutineScope

// Tap and long tap on a verse of the card-style reading list (OtherVerseReadingScreen); the three
// layouts (searched, expanded and collapsed verse) each have their pair, and all act alike.

/**
 * In multi-select mode a tap adds the verse to the selection or takes it out (leaving the mode and
 * closing the popup when none is left). Otherwise it opens or closes the verse popup for this
 * verse, as a tap in the timeline list does, and loads the verse's state for the popup.
 */
internal fun OtherVerseReadingScreenSearchedClick(
    versevalue: List<verse>,
    index: Int,
    noter: Note_viewModel,
    darkmode: Boolean,
    vercolorChanger: verseColorSaver_viewModel,
    bookmarkObj: Bookmark_viewModel
) {
    val item = versevalue[index]
    if (mutipleverseSelecte.value) {
        // Built as the list's expansion check builds it, so contains and remove match.
        val selected = verse(0, utils.booknum.value, chapernum.value, item.verse_num, item.content)
        if (!mutipleSelectedVerses.remove(selected)) mutipleSelectedVerses.add(selected)
        if (mutipleSelectedVerses.isEmpty()) {
            mutipleverseSelecte.value = false
            popUp_state.value = 0
        }
        return
    }
    TogglePopupStateAction()
    textClickChecker.value = index
    utils.booknum.value = item.book_num
    chapernum.value = item.chapter_num
    verseIndex.value = item.verse_num
    colorforNoteUpdateIcon = if (noter.NoteChecker(item.book_num, item.chapter_num, item.verse_num)) Color.Red else if (darkmode) Color.White else Color.Black
    ticksetter.value = vercolorChanger.getColor(item.book_num, item.chapter_num, item.verse_num) ?: "#000000"
    verseContent.value = item.content
    bookmark_button.value = bookmarkObj.BookmarkChecker(item.book_num, item.chapter_num, item.verse_num)
}

internal fun OtherVerseReadingScreenExpandedClick(
    versevalue: List<verse>,
    index: Int,
    noter: Note_viewModel,
    darkmode: Boolean,
    vercolorChanger: verseColorSaver_viewModel,
    bookmarkObj: Bookmark_viewModel
) = OtherVerseReadingScreenSearchedClick(versevalue, index, noter, darkmode, vercolorChanger, bookmarkObj)

internal fun OtherVerseReadingScreenCollapsedClick(
    versevalue: List<verse>,
    index: Int,
    noter: Note_viewModel,
    darkmode: Boolean,
    vercolorChanger: verseColorSaver_viewModel,
    bookmarkObj: Bookmark_viewModel
) = OtherVerseReadingScreenSearchedClick(versevalue, index, noter, darkmode, vercolorChanger, bookmarkObj)

/**
 * A long tap starts multi-select mode with this verse selected and opens the popup, whose actions
 * then act on the selected verses.
 */
internal fun OtherVerseReadingScreenSearchedLongClick(versevalue: List<verse>, index: Int, coroutineScope: CoroutineScope) {
    val item = versevalue[index]
    utils.booknum.value = item.book_num
    chapernum.value = item.chapter_num
    val selected = verse(0, item.book_num, item.chapter_num, item.verse_num, item.content)
    if (!mutipleSelectedVerses.contains(selected)) mutipleSelectedVerses.add(selected)
    mutipleverseSelecte.value = true
    popUp_state.value = utils.heightforcircleshapeforcolor
}

internal fun OtherVerseReadingScreenExpandedLongClick(versevalue: List<verse>, index: Int, coroutineScope: CoroutineScope) =
    OtherVerseReadingScreenSearchedLongClick(versevalue, index, coroutineScope)

internal fun OtherVerseReadingScreenCollapsedLongClick(versevalue: List<verse>, index: Int, coroutineScope: CoroutineScope) =
    OtherVerseReadingScreenSearchedLongClick(versevalue, index, coroutineScope)
