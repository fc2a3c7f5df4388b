/*
 * Shows a chapter-count card for a theme screen, with a "change book" button that opens or closes
 * the book list popup. The layout is a height-capped Box holding a white Card. Inside it,
 * ChapterCountCardContent draws the chapters. While the popup's currentState is false, a white
 * strip holding the button is laid over the bottom of the box. A click writes a shared-preference
 * flag and resets the shared counter and objectForNavigationHelper values. It then flips the
 * popup's targetState from a coroutine.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every parameter except scope goes straight to ChapterCountCardContent, and scope is used only to
 * launch the popup toggle.
 */
@Composable
fun ThemeEightChapterCountContent(
    mainActivity: MainActivity,
    fonterFamily: FontFamily,
    dirty: Int,
    countpopupScrollstate: LazyListState,
    marker: mark_viewModel,
    theme: Color,
    chapterNumberOnClick: (Int) -> Unit,
    scope: CoroutineScope
) {
    // The box never grows past 470dp, and the card and the button strip are stacked inside it, so
    // the strip covers the card's bottom edge.
    Box(
        modifier = Modifier
            .heightIn(max = 470.dp, min = 0.dp)
            .fillMaxWidth()
    ) {
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            backgroundColor = Color(android.graphics.Color.parseColor("#FFFFFF")),
        ) {
            ChapterCountCardContent(mainActivity, fonterFamily, dirty, countpopupScrollstate, marker, theme, chapterNumberOnClick)
        }

        // This is read on each recomposition, so the button strip is left out of the layout while
        // the popup's currentState is true.
        if (!bookListPopup.currentState) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(alignment = Alignment.BottomCenter)
                    .background(Color.White),
            ) {
                // The button is black in dark mode and uses the theme colour otherwise, while its
                // label stays white in both.
                Button(
                    modifier = Modifier
                        .padding(10.dp)
                        .align(Alignment.Center),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (darkmode.value)
                            Color(android.graphics.Color.parseColor("#000000"))
                        else
                            theme,
                    ),
                    // Marks the home screen as shown and toggles the book list popup
                    onClick = {
                        utils.sharedHelper.putBoolean(
                            mainActivity,
                            "onetimeshowhomescreen", true,
                        )
                        counter.value = false

                        if (objectForNavigationHelper == 1) {
                            // The value is cleared only when it equals 1; any other value is left
                            // as it is.
                            objectForNavigationHelper = 0
                        }

                        try {
                            // currentState is read when the click happens, and targetState is set
                            // to its opposite inside a launched coroutine, so the change lands
                            // after the click handler returns.
                            if (bookListPopup.currentState) {
                                scope.launch {
                                    bookListPopup.targetState = false
                                }
                            } else {
                                scope.launch {
                                    bookListPopup.targetState = true
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception from the toggle is printed and swallowed, so the click
                            // does not crash the screen.
                            e.printStackTrace()
                        }
                    },
                ) {
                    Text(
                        mainActivity.resources.getString(R.string.changebook),
                        color = Color.White,
                    )
                }
            }

        }
    }

}
