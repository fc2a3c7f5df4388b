/*
 * Supplies the two composable lambdas a lazy list uses as item content: a footer item and a
 * per-verse row. The footer picks its top part from the current reading-plan route and
 * `utils.APPTHEME`. That part is either a theme-specific mark-as-read view or a mark-as-read
 * button. The footer then reserves a fixed ad area. The verse row looks up its verse by position
 * and hands it to one of two `ThemeTypeOfVerseListView` renderers, again chosen by
 * `utils.APPTHEME`. Both classes take all their state through the constructor and read the global
 * `utils` fields each time they compose, so they follow those fields on recomposition.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.velrovan.frenchenglishbible.Entity.roomEntity.eng_verse
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.Note_viewModel
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

class LazyScrollViewItemContent(
    val darkmode: Boolean,
    val toolbarOffsetHeightPx: MutableState<Int>,
    val mainActivity: MainActivity,
    val indexs: MutableState<Int>,
    val verModel: verse_viewModel,
    val showtop: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val pagerStateForLazyColumn: LazyListState,
    val marker: mark_viewModel,
    val fonterFamily: MutableState<FontFamily>,
    val theme: String,
    val loadinDialogAds: MutableState<Boolean>,
    val markasreadcolor: MutableState<Color>,
    val readingplansDaysdetailsAndStatusViewmodel: readingplans_daysdetails_and_status_viewmodel,
    val versereader: List<planday_activity>,
    val readplanPlandetailsViewmodel: readingplanactivity_viewmodel,
    val versevalue: List<verse>
) : @Composable (LazyItemScope) -> Unit {

    /**
     * `run` makes `itemScope` the receiver of the body, so `LazyItemScope` members are reachable
     * inside it; the function yields the `Unit` result of `Column`.
     */
    @Composable
    override operator fun invoke(itemScope: LazyItemScope) = itemScope.run {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // On the reading-plan description route the footer shows a button wired to
            // `markAsReadClick`; on every other route it shows a theme-specific mark-as-read view.
            if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                if (utils.APPTHEME == 8) {
                    // Only this variant takes `theme`. Arguments are positional, so their order
                    // must match the callee's parameter list.
                    TypeThemeMarkAsReadView().NewDesignForAllinOneBibleMarkAsReadView(
                        darkmode,
                        toolbarOffsetHeightPx,
                        mainActivity,
                        indexs,
                        verModel,
                        showtop,
                        coroutineScope,
                        pagerStateForLazyColumn,
                        marker,
                        fonterFamily.value,
                        theme,
                        loadinDialogAds
                    )

                } else {
                    // Same arguments as the theme-8 call minus `theme`; `fonterFamily` is
                    // unwrapped here, so a font change recomposes this item.
                    TypeThemeMarkAsReadView().CommonMarkAsReadView(
                        darkmode,
                        toolbarOffsetHeightPx,
                        mainActivity,
                        indexs,
                        verModel,
                        showtop,
                        coroutineScope,
                        pagerStateForLazyColumn,
                        marker,
                        fonterFamily.value,
                        loadinDialogAds
                    )
                }
            } else {
                // Padding on an empty `Spacer` adds to every side, so `10.dp` gives a 20dp by 20dp
                // gap.
                Spacer(modifier = Modifier.padding(10.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The click passes the plan view models, `versereader` and the shared
                    // `markasreadcolor` state to `markAsReadClick`. The background shows
                    // `markasreadcolor` only when it equals `Color.Green` exactly; any other
                    // value, for example red, renders black. `Modifier.align(Alignment.Center)`
                    // overrides the box's `TopStart` for this button.
                    Button(
                        onClick = {
                            markAsReadClick(
                                readingplansDaysdetailsAndStatusViewmodel,
                                versereader,
                                markasreadcolor,
                                readplanPlandetailsViewmodel,
                                mainActivity
                            )
                        },
                        modifier = Modifier.align(Alignment.Center),
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = if (markasreadcolor.value == Color.Green) markasreadcolor.value else Color.Black,
                        ),
                        content = markAsReadContent(markasreadcolor, mainActivity)
                    )
                }
                // Padding of `30.dp` on every side yields a 60dp gap below the button.
                Spacer(modifier = Modifier.padding(30.dp))
            }

            // Only the bottom padding is set, so this adds 25dp of height and no width.
            Spacer(
                modifier = Modifier.padding(
                    start = 0.dp, top = 0.dp, end = 0.dp, bottom = 25.dp
                )
            )

            // The 350dp height is reserved even when no ad is drawn, so the footer's height does
            // not depend on whether verses are loaded.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(350.dp), contentAlignment = Alignment.TopStart
            ) {
                // With an empty `versevalue` no ad is requested and the box stays blank.
                if (!versevalue.isEmpty()) {
                    // `indexes` receives the verse count, for example 31 for a 31-verse chapter,
                    // alongside the list state.
                    bottomBannerAds(
                        context = mainActivity,
                        listState = pagerStateForLazyColumn,
                        indexes = versevalue.size
                    )
                }
            }
        }
    }
}

/**
 * Matches the `(LazyItemScope, Int)` shape of an indexed item lambda. `position` selects from
 * `items`, while `versevalue` and `listofverses` are forwarded as whole lists.
 */
class LazyScrollViewVerseItemContent(
    private val items: List<verse>,
    private val bookmarkObj: Bookmark_viewModel,
    private val mainActivity: MainActivity,
    private val noter: Note_viewModel,
    private val currentChapterAndVerseTitle: MutableList<GroupModel>,
    private val theme: String,
    private val versevalue: MutableList<verse>,
    private val lastId: verse,
    private val vercolorChanger: verseColorSaver_viewModel,
    private val darkmode: Boolean,
    private val sliderPosition: Float,
    private val fontSpacing: Float,
    private val lineheight: Float,
    private val fonterFamily: MutableState<FontFamily>,
    private val versesecondvalue: MutableList<eng_verse>?,
    private val versesvalue: MutableList<String>,
    private val listofverses: MutableList<verse>,
    private val marker: mark_viewModel,
    private val colorfortopbar: MutableState<Color>,
    private val coroutineScope: CoroutineScope,
    private val textBlinker: MutableState<Color>,
    private val verModel: verse_viewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, position: Int) {
        // `position` must be a valid index of `items`; any other value throws
        // `IndexOutOfBoundsException` during composition.
        val item = items[position]
        // Theme 8 uses the new reading screen design
        if (utils.APPTHEME == 8) {
            // The new design receives the looked-up `item` and `lastId`, but not `marker`,
            // `colorfortopbar`, `coroutineScope`, `textBlinker` or `verModel`.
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
            // This renderer gets no `item` or `lastId`; it receives `position` and the lists
            // instead, plus the state objects the other design omits.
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
