/*
 * Draws one horizontal row for the home screen, filled with the items that DrawerItemsBuilder
 * produces. The constructor takes the screen's shared states, list scroll states, coroutine scope
 * and view models and only stores them. At composition time, invoke adds a local list state and a
 * coroutine scope and passes everything on to the builder.
 */
package com.velrovan.frenchenglishbible.view

import android.graphics.Color.parseColor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerState
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import com.velrovan.frenchenglishbible.viewModel.popupimageEntity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the home screen's shared state and view models and passes them on to DrawerItemsBuilder, which
 * builds the items of one horizontal row.
 */
internal class HomeThemeRowBoxContent(
        private val themefiveLazyRowstate: LazyListState,
        private val mainActivity: MainActivity,
        private val navController: NavController,
        private val theme_statusbar: MutableState<Int>,
        private val fonterFamily: MutableState<FontFamily?>,
        private val pagerState: PagerState,
        private val markasreadcolor: MutableState<Color>,
        private val verModel: verse_viewModel,
        private val pagerStateforlazycolumn: LazyListState,
        private val oldtestmentbooklazycolumn: LazyListState,
        private val newtestmentbooklazycolumn: LazyListState,
        private val countpopupScrollstate: LazyListState,
        private val toolbarOffsetHeightPx: MutableState<Int>,
        private val popupImageViewmodelObj: popupimageEntity_viewmodel,
        private val versevalueDelegate: MutableState<List<verse>>,
        private val homeScope: CoroutineScope,
        private val marker: mark_viewModel
) {
  /**
   * Called inside a BoxWithConstraints, and its scope is passed on so the row items can read the
   * box's constraints.
   */
  @Composable
  operator fun invoke(
    boxScope: BoxWithConstraintsScope
  ) {
      // Created here and not in the constructor because rememberLazyListState needs a composition;
      // it keeps the same state across recompositions of this row.
      val firstHomelazyColumnstate: LazyListState = rememberLazyListState()
      // Tied to this composition and cancelled when the row leaves it, unlike the homeScope passed
      // in from outside.
      val coroutineScope: CoroutineScope = rememberCoroutineScope()
      // With userScrollEnabled false the user cannot swipe the row, so it moves only when
      // themefiveLazyRowstate is scrolled from code; that same state is also handed to
      // DrawerItemsBuilder.
      LazyRow(modifier = Modifier.background(Color(parseColor("#DEDEDE"))).fillMaxSize(), state =
          themefiveLazyRowstate, userScrollEnabled = false, content = DrawerItemsBuilder(
          mainActivity,
          navController, theme_statusbar, fonterFamily, pagerState,
          themefiveLazyRowstate, firstHomelazyColumnstate, coroutineScope,
          markasreadcolor, verModel, boxScope, pagerStateforlazycolumn,
          oldtestmentbooklazycolumn, newtestmentbooklazycolumn,
          countpopupScrollstate, toolbarOffsetHeightPx, popupImageViewmodelObj,
          versevalueDelegate, homeScope, marker
      ))
  }
}
