package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily

import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Renders one verse-list item for a given index, choosing the reading-screen layout from the app
 * theme. Some constructor arguments are used by only one of the two branches.
 */
class LazyScrollViewItemContent(
    private val items: List<verse>,
    private val bookmarkObj: Bookmark_viewModel,
    private val mainActivity: MainActivity,
    private val noter: Note_viewModel,
    private val currentChapterAndVerseTitle: List<MutableState<String>>,
    private val theme: String,
    private val versevalue: List<MutableState<Boolean>>,
    private val lastId: verse,
    private val vercolorChanger: verseColorSaver_viewModel,
    private val darkmode: Boolean,
    private val sliderPosition: Float,
    private val fontSpacing: Float,
    private val lineheight: Float,
    private val fonterFamily: MutableState<FontFamily>,
    private val versesecondvalue: List<MutableState<String>>,
    private val versesvalue: List<MutableState<String>>,
    private val listofverses: List<String>,
    private val marker: mark_viewModel,
    private val colorfortopbar: MutableState<Int>,
    private val coroutineScope: CoroutineScope,
    private val textBlinker: MutableState<MutableState<Int>?>,
    private val verModel: verse_viewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, position: Int) {
        // position must be a valid index into items. An index outside the list throws before
        // anything is drawn.
        val item = items[position]
        // Theme 8 uses the new reading screen design
        if (utils.APPTHEME == 8) {
            // fonterFamily is read through value here, so a change to that state recomposes this
            // item.
            ThemeTypeOfVerseListView().NewDesignReadingScreenView(
                bookmarkObj,
                mainActivity,
                item,
                noter,
                position,
                currentChapterAndVerseTitle,
                theme,
                versevalue,
                lastId,
                vercolorChanger,
                darkmode,
                sliderPosition,
                fontSpacing,
                lineheight,
                fonterFamily.value,
                versesecondvalue,
                versesvalue,
                listofverses
            )
        } else {
            // Every other theme uses this layout. Only it receives the marker, top-bar colour,
            // coroutine scope, blink state and verse view model.
            ThemeTypeOfVerseListView().OtherVerseReadingScreen(
                darkmode,
                versesvalue,
                position,
                mainActivity,
                marker,
                listofverses,
                currentChapterAndVerseTitle,
                versevalue,
                theme,
                colorfortopbar,
                bookmarkObj,
                noter,
                vercolorChanger,
                coroutineScope,
                textBlinker,
                sliderPosition,
                fontSpacing,
                lineheight,
                versesecondvalue,
                fonterFamily.value,
                verModel
            )
        }
    }
}
