/*
 * Outside the reading-plan description screen, this action pages to the testament holding the
 * current book. Page 0 is for books below firstNewTestamentBook and page 1 for the rest. If the
 * book list popup is shown, it sets the target state to false after the page animation. Otherwise
 * it clears the collapsible banner ad reference, shows the popup and scrolls the matching list to
 * the book. A second launched coroutine also shows the popup. Its writes can land before the first
 * coroutine's, which waits for the page animation.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState
import com.google.accompanist.pager.PagerState
import com.velrovan.frenchenglishbible.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val oldTestamentBookLazyColumn: LazyListState,
    private val newTestamentBookLazyColumn: LazyListState
) : () -> Unit {
    override operator fun invoke() {
        if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
            // Only the value 1 is reset; any other value of objectForNavigationHelper is left as
            // it is.
            if (objectForNavigationHelper == 1) {
                objectForNavigationHelper = 0
            }
            try {
                // Get the target page index
                val targetPage = if (utils.booknum.value < firstNewTestamentBook) 0 else 1
                if (bookListPopup.currentState) {
                    //Scroll to Specific Page
                    scope.launch {
                        pagerState.animateScrollToPage(targetPage)
                        bookListPopup.targetState = false
                    }
                } else {
                    //Scroll to Specific Page
                    scope.launch {
                        pagerState.animateScrollToPage(targetPage)
                        adView_CollapsibleBannerAds_HomeScreen_BookList = null
                        bookListPopup.targetState = true
                        //Scroll to Specific Book from BookList
                        val bookIndex = utils.booknum.value
                        if (targetPage == 0)
                            // The Old Testament list is scrolled using the book number itself as
                            // the item index.
                            oldTestamentBookLazyColumn.animateScrollToItem(bookIndex)
                        else
                            // The New Testament list starts at book 39.
                            newTestamentBookLazyColumn.animateScrollToItem(bookIndex - firstNewTestamentBook)
                    }
                }
            } catch (e: Exception) {
                // Only exceptions raised while launching reach this catch; failures inside the
                // launched blocks go to the scope's handling.
                e.printStackTrace()
            }
            try {
                //Show the book list popup
                scope.launch {
                    adView_CollapsibleBannerAds_HomeScreen_BookList = null
                    bookListPopup.targetState = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
