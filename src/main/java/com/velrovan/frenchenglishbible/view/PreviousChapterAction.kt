package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.viewModel.mark_viewModel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Steps back one position. With APPTYPE 2 it moves to the previous book's first chapter, otherwise
 * to the previous chapter of the current book. It also resets speech, verse and scroll state and
 * may show an interstitial.
 */
internal class PreviousChapterAction(
    private val toolbarOffsetHeightPx: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val indexs: MutableState<Int>,
    private val verModel: verse_viewModel,
    private val showtop: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val loadinDialogAds: MutableState<Boolean>,
    private val marker: mark_viewModel,
    private val pagerStateforlazycolumn: LazyListState

) : () -> Unit {
    override fun invoke() {
        toolbarOffsetHeightPx.value = 0
        if (utils.APPTYPE == 2) {
            utils.booknum.value -= 1
            // The speech position is written as 0 and then read back, so indexs always matches the
            // stored value.
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
            // Loads chapter 0 of the new book. If getverse returns null, the text is an empty
            // string.
            text.value = AnnotatedString(
                verModel.getverse(
                    utils.booknum.value, 0, 0
                ) ?: ""
            )
            progress.value = true
            showtop.value = true
            coroutineScope.launch {
                pagerStateforlazycolumn.scrollToItem(
                    0
                )
            }

            // The stored chapter is 0 because a book reached this way always opens at its first
            // chapter.
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
            utils.sharedHelper.putInt(
                mainActivity, utils.booknum_key, utils.booknum.value
            )

            verseIndex.value = 0

            // Interstitial is shown on first use, then only after the configured interval
            if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0.toLong()) {
                loadinDialogAds.value = true
                intersitial(mainActivity, loadinDialogAds, coroutineScope)
                utils.sharedHelper.putLong(
                    mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis
                )
            } else {
                // The interval comes from a string resource, and toInt() throws
                // NumberFormatException if it is not numeric. AD_KEY is updated only when an ad is
                // shown, so the interval counts from the last shown ad.
                if (getDuration(
                        Calendar.getInstance().timeInMillis, utils.sharedHelper.getLong(
                            mainActivity, utils.AD_KEY
                        )
                    ) >= mainActivity.getString(R.string.Intertial).toInt()
                ) {
                    loadinDialogAds.value = true
                    intersitial(mainActivity, loadinDialogAds, coroutineScope)

                    utils.sharedHelper.putLong(
                        mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis
                    )
                }

            }
            // Refreshed after the book changes so the button shows the read state of the new
            // position.
            setMarkbutton(marker.finder(utils.booknum.value, 0))


        } else {

            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
            // Reads chapernum - 1 before the decrement below. For example, from chapter 5 it loads
            // chapter 4 and then sets chapernum to 4. A null result shows "empty".
            text.value = AnnotatedString(
                verModel.getverse(
                    utils.booknum.value, chapernum.value - 1, 0
                ) ?: "empty"
            )
            progress.value = true
            showtop.value = true
            coroutineScope.launch {
                pagerStateforlazycolumn.scrollToItem(0)
            }


            // This must stay after the load above. If it ran earlier, the load would fetch two
            // chapters back.
            chapernum.value -= 1
            utils.sharedHelper.putInt(
                mainActivity, utils.chapternum, chapernum.value
            )
            verseIndex.value = 0


            // Interstitial is shown on first use, then only after the configured interval
            if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0.toLong()) {
                loadinDialogAds.value = true
                intersitial(mainActivity, loadinDialogAds, coroutineScope)
                utils.sharedHelper.putLong(
                    mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis
                )
            } else {
                if (getDuration(
                        Calendar.getInstance().timeInMillis, utils.sharedHelper.getLong(
                            mainActivity, utils.AD_KEY
                        )
                    ) >= mainActivity.getString(R.string.Intertial).toInt()
                ) {
                    loadinDialogAds.value = true
                    intersitial(mainActivity, loadinDialogAds, coroutineScope)

                    utils.sharedHelper.putLong(
                        mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis
                    )
                }

            }
            setMarkbutton(marker.finder(utils.booknum.value, chapernum.value))


        }
    }

}
