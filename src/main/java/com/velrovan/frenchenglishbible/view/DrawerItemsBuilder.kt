/*
 * Builds the drawer's lazy list content as a reusable function object that emits two items when
 * invoked on a LazyListScope. The first item draws the theme-five drawer only when utils.APPTHEME
 * is 5. The second draws the main drawer screen, sized to the enclosing BoxWithConstraints bounds.
 * That screen gets a callback taking a chapter number, which resets reading and speech state,
 * stores the chapter through utils.sharedHelper, reloads the book, chapter, mark status and first
 * verse, and scrolls the reading list back to the top. All state holders, scopes and view models
 * come from the constructor and are shared with the composables it calls.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import com.velrovan.frenchenglishbible.viewModel.popupimageEntity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements (LazyListScope) -> Unit so an instance can be passed wherever list content is
 * expected; it keeps no state of its own beyond the constructor references.
 */
class DrawerItemsBuilder(
    private val mainActivity: MainActivity,
    private val navController: NavController,
    private val themeStatusbar: MutableState<Int>,
    private val fonterFamily: MutableState<FontFamily?>,
    private val pagerState: PagerState,
    private val themefiveLazyRowstate: LazyListState,
    private val themefiveLazyColumstate: LazyListState,
    private val insidescope: CoroutineScope,
    private val markasreadcolor: MutableState<Color>,
    private val verModel: verse_viewModel,
    private val boxWithConstraints: BoxWithConstraintsScope,
    private val pagerStateforlazycolumn: LazyListState,
    private val oldtestmentbooklazycolumn: LazyListState,
    private val newtestmentbooklazycolumn: LazyListState,
    private val countpopupScrollstate: LazyListState,
    private val toolbarOffsetHeightPx: MutableState<Int>,
    private val popupImageViewmodelObj: popupimageEntity_viewmodel,
    private val verseListState: MutableState<List<verse>>,
    private val scope: CoroutineScope,
    private val marker: mark_viewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.run {
            // item 0: theme five drawer, item 1: main drawer content
            items(2) { item ->

                if (item == 0) {
                    // For any other theme, item 0 emits nothing, so the list still has two slots
                    // but the first one is empty.
                    if (utils.APPTHEME == 5) {
                        drawercontentThemefive(
                            mainActivity,
                            navController,
                            themeStatusbar,
                            fonterFamily,
                            pagerState,
                            themefiveLazyRowstate,
                            themefiveLazyColumstate,
                            insidescope,
                            bookListPopup
                        )

                    }

                } else if (item == 1) {
                    // verseListState.value is read each time this item composes, so the screen
                    // receives the current list rather than the state holder.
                    MaincontentofDrawerScreen(
                        mainActivity,
                        navController,
                        markasreadcolor,
                        verModel,
                        fonterFamily,
                        Modifier.size(boxWithConstraints.maxWidth, boxWithConstraints.maxHeight),
                        pagerState,
                        pagerStateforlazycolumn,
                        themefiveLazyRowstate,
                        oldtestmentbooklazycolumn,
                        newtestmentbooklazycolumn,
                        countpopupScrollstate,
                        bookListPopup,
                        toolbarOffsetHeightPx,
                        popupImageViewmodelObj,
                        verseListState.value,
                        {
                            toolbarOffsetHeightPx.value = 0
                            setReadingScreenBottomAds(null)

                            reintializeThemeSevenIndexvalue()
                            // The speech position is written as 0 and then read back, so tts_index
                            // always mirrors the stored preference rather than a separate literal.
                            utils.sharedHelper.putInt(
                                mainActivity,
                                utils.tts_currentverse,
                                0
                            )

                            tts_index.value =
                                utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)


                            utils.sharedHelper.putBoolean(
                                mainActivity,
                                "onetimeshowhomescreen",
                                true
                            )

                            // The try covers only the state check and the launch; an exception
                            // thrown inside the launched coroutine is not caught here. A caught
                            // exception is just printed, so the remaining reset steps still run.
                            try {
                                if (bookListPopup.currentState) {
                                    scope.launch {
                                        closeBookListPopup()
                                    }
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                            counter.value = false
                            verseIndex.value = 0
                            // The chosen chapter is stored first and then read back into
                            // chapernum, keeping the in-memory value equal to the persisted one.
                            // The book number is reloaded from preferences too, not taken from any
                            // parameter.
                            utils.sharedHelper.putInt(
                                mainActivity,
                                utils.chapternum,
                                it
                            )
                            chapernum.value =
                                utils.sharedHelper.getInt(mainActivity, utils.chapternum)
                            utils.booknum.value =
                                utils.sharedHelper.getInt(mainActivity, utils.booknum_key)

                            // Runs only after both the book and the chapter are refreshed, so the
                            // mark lookup uses the new pair.
                            markbutton = marker.finder(utils.booknum.value, chapernum.value)

                            // The first verse is fetched at index 0. If it is null or empty, the
                            // text falls back to an empty string; otherwise it is fetched a second
                            // time, and a null on that second call also becomes an empty string.
                            // For example, a chapter with no stored verse leaves text as an empty
                            // AnnotatedString.
                            val getverse: CharSequence? =
                                verModel.getverse(utils.booknum.value, chapernum.value, 0)
                            val gettingverse: String =
                                if (getverse.isNullOrEmpty()) "" else verModel.getverse(
                                    utils.booknum.value,
                                    chapernum.value,
                                    0
                                )
                                    ?: ""
                            val setsingle = AnnotatedString(gettingverse)
                            text.value =
                                if (setsingle.isEmpty()) AnnotatedString("") else setsingle


                            loaderforcommentry.value = true //loader for commentry
                            state.value = false


                            scope.launch {
                                // Scrolling to item 0 at offset 0 makes the new chapter start at
                                // the top. It is launched on scope because scrollToItem suspends.
                                pagerStateforlazycolumn.scrollToItem(0, 0)
                            }


                        }


                    )


                }


            }
        }
    }
}
