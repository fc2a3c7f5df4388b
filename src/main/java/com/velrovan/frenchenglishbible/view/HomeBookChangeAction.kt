/*
 * Outside the reading-plan description screen, invoking this action records the current book
 * number, flips the chapter popup flag in counter, and sets chaptercount and bookTitle for the
 * current book. It then launches a scroll of the popup's chapter row toward the current chapter.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.viewModel.BibleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class HomeBookChangeAction(
    private val vm: BibleViewModel,
    private val scope: CoroutineScope,
    private val countpopupScrollstate: LazyListState
) : () -> Unit {
    override operator fun invoke() {
        if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
            /*Display chapter number popup*/
            tempbooknumber = utils.booknum.value
            counter.value = !counter.value
            /*Set chapter count and Book name*/
            chaptercount = biblebooks.find { it.book_num == utils.booknum.value }?.chapter_count ?: 0
            bookTitle = vm.getBookname(utils.booknum.value)
            /*scroll chapter number LazyRow*/
            val scrollbackvalue = (((chapernum.value + 1) / 5).toFloat()).let {
                (abs(it)) +
                        if (it.toString().substringAfter(".")
                                .toInt() <= 0
                        ) -1 else 1
            }.toInt()
            // Example: with chapernum 12, (12 + 1) / 5 is integer division giving 2. As 2.0 its
            // text after the dot is 0, so 1 is subtracted and the target item is 1. Chapters 0 to
            // 3 yield -1, which is clamped to 0.
            scope.launch {
                // Animate scroll towards the current chapter
                countpopupScrollstate.animateScrollToItem(
                    if (scrollbackvalue < 0) 0 else scrollbackvalue
                )
            }
        }
    }
}
