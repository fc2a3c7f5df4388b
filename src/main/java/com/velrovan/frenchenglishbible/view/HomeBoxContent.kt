/*
 * Draws the home screen content. The theme row content is laid out inside a BoxWithConstraints,
 * and when utils.APPTHEME is 8 the verse decoration view is emitted after it, so it draws on top.
 * The class keeps no state of its own: every list, pager, toolbar and popup state comes in through
 * the constructor and is only passed on. The overlay reads the shared book, chapter and verse
 * index values to fetch the verse text and book name from the view models. It also builds a share
 * menu action from the Bible view model, the bookmark view model and the navigation controller.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.BibleViewModel
import com.velrovan.frenchenglishbible.viewModel.Bookmark_viewModel
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import com.velrovan.frenchenglishbible.viewModel.popupimageEntity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Constructed with the screen's states and view models, then called like a composable through
 * invoke, so the same states reach both the row content and the overlay.
 */
class HomeBoxContent(
    private val mainActivity: MainActivity,
    private val vercolorChanger: verseColorSaver_viewModel,
    private val verModel: verse_viewModel,
    private val vm: BibleViewModel,
    private val scope: CoroutineScope,
    private val themefiveLazyRowstate: LazyListState,
    private val navController: NavController,
    private val theme_statusbar: MutableState<Int>,
    private val fonterFamily: MutableState<FontFamily?>,
    private val pagerState: PagerState,
    private val markasreadcolor: MutableState<Color>,
    private val pagerStateforlazycolumn: LazyListState,
    private val oldtestmentbooklazycolumn: LazyListState,
    private val newtestmentbooklazycolumn: LazyListState,
    private val countpopupScrollstate: LazyListState,
    private val toolbarOffsetHeightPx: MutableState<Int>,
    private val popupImageViewmodelObj: popupimageEntity_viewmodel,
    private val versevalueDelegate: MutableState<List<verse>>,
    private val marker: mark_viewModel,
    private val BookmarkObj: Bookmark_viewModel
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // HomeThemeRowBoxContent receives this constraints scope as its box, not the boxScope
        // argument.
        BoxWithConstraints(

        ) {
            // Gets only the list, pager and toolbar state; vm, BookmarkObj and vercolorChanger go
            // only to the theme 8 overlay.
            HomeThemeRowBoxContent(
                themefiveLazyRowstate,
                mainActivity,
                navController,
                theme_statusbar,
                fonterFamily,
                pagerState,
                markasreadcolor,
                verModel,
                pagerStateforlazycolumn,
                oldtestmentbooklazycolumn,
                newtestmentbooklazycolumn,
                countpopupScrollstate,
                toolbarOffsetHeightPx,
                popupImageViewmodelObj,
                versevalueDelegate,
                scope,
                marker
            )(this)
        }
        // Theme 8 overlays the verse decoration view on top of the content
        if (utils.APPTHEME == 8 ) {
            // A new VerseDecorationClass is made each time this composable runs while theme 8
            // holds. For example, with book 1, chapter 3 and verse index 5 it shows getverse(1, 3,
            // 5) together with getBookname(1).
            val vdc = VerseDecorationClass()
            // Missing verse text or book name becomes "" rather than null.
            vdc.VerseDecorationView(
                utils.booknum.value,
                chapernum.value,
                verseIndex.value,
                mainActivity,
                vercolorChanger,
                verModel.getverse(
                    utils.booknum.value,
                    chapernum.value,
                    verseIndex.value
                ) ?: "",
                vm.getBookname(utils.booknum.value) ?: "",
                HomeShareMenuAction(vm,mainActivity,BookmarkObj,navController),
                popUp_state,
                theme.value,
                scope,
            )
        }

    }
}
