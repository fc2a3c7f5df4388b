/*
 * Lays out the chapter picker card: a title, then a LazyColumn of rows that hold five chapter
 * cells each. Cells read the shared reading position (utils.booknum and chapernum) and the read
 * marks from mark_viewModel. A tap hands the 0-based chapter back to the caller, and the caller
 * decides what to open.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel

/**
 * The chapter numbers of book tempbooknumber (chaptercount of them), five to a row, under the book
 * title. The chapter on screen is filled with the theme colour, chapters marked read are green.
 * A tap passes the chapter's 0-based index to chapterNumberOnClick. HomeBookChangeAction scrolls
 * countpopupScrollstate by rows of five; the bottom padding keeps the last row clear of the
 * change-book bar drawn over the card.
 */
@Composable
fun ChapterCountCardContent(
    mainActivity: MainActivity,
    fonterFamily: FontFamily,
    dirty: Int,
    countpopupScrollstate: LazyListState,
    marker: mark_viewModel,
    theme: Color,
    chapterNumberOnClick: (Int) -> Unit
) {
    // Tablets get larger cells, and the Spacers of the last row use the same size so the columns
    // stay aligned.
    val cellSize = if (utils.isTabDevice(mainActivity)) 64.dp else 48.dp
    Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
        // When bookTitle is null the title is an empty string.
        Text(
            text = bookTitle ?: "",
            modifier = Modifier.padding(6.dp),
            color = theme,
            fontSize = getNonScaledSp(utils.size18),
            fontFamily = fonterFamily
        )
        LazyColumn(state = countpopupScrollstate, contentPadding = PaddingValues(bottom = 70.dp)) {
            // The row count is rounded up: 22 chapters give (22 + 4) / 5 = 5 rows, and the last
            // row holds chapters 20 and 21.
            items((chaptercount + 4) / 5) { row ->
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // Row r covers indices 5r to 5r+4, so row 4 covers chapters 20 to 24.
                    for (chapter in row * 5 until row * 5 + 5) {
                        // Past the last chapter the row gets a blank cell of the same size, so
                        // SpaceEvenly spaces a short last row like a full one.
                        if (chapter >= chaptercount) {
                            Spacer(modifier = Modifier.size(cellSize))
                        } else {
                            // A cell counts as current only when the card's book is the book being
                            // read, so the same chapter number in another book is not filled.
                            val current = tempbooknumber == utils.booknum.value && chapter == chapernum.value
                            // The read mark is looked up by book and 0-based chapter. The current
                            // chapter's fill takes priority over green.
                            val read = marker.finder(tempbooknumber, chapter)
                            Box(
                                modifier = Modifier
                                    .size(cellSize)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(if (current) theme else if (read) Color.Green else theme.copy(alpha = 0.1f))
                                    .clickable { chapterNumberOnClick(chapter) },
                                contentAlignment = Alignment.Center
                            ) {
                                // The label is 1-based: index 0 shows as "1".
                                Text(
                                    text = (chapter + 1).toString(),
                                    color = if (current) Color.White else Color.Black,
                                    fontSize = getNonScaledSp(utils.size18),
                                    fontFamily = fonterFamily
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
