/*
 * Moves the reader past the current book or chapter when the user marks it as read. An instance is
 * called as a plain no-argument function. Each call resets the stored text-to-speech verse to 0,
 * loads the first verse of the next book or chapter into the shared text state, and scrolls the
 * list back to the top. It then saves the new position and may start an interstitial ad, which is
 * gated by a stored timestamp.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument callback is expected.
 */
internal class CommonMarkAsReadViewAction(
    private val toolbarOffsetHeightPx: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val indexs: MutableState<Int>,
    private val verModel: verse_viewModel,
    private val showtop: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val loadinDialogAds: MutableState<Boolean>,
    private val pagerStateforlazycolumn: LazyListState
) : () -> Unit {

    override fun invoke() {
        markAsReadAndAdvance()
    }

    // App type 2 advances to the next book, other types to the next chapter;
    // an interstitial ad is shown on first use or once the configured interval has passed.
    private fun markAsReadAndAdvance() {
        // Closes any open popup so it does not stay over the next book or chapter.
        if (popUp_state.value != 0) {
            popUp_state.value = 0
        }
        toolbarOffsetHeightPx.value = 0

        if (utils.APPTYPE == 2) {
            // Stores 0 and then reads it back, so indexs matches the persisted verse position.
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)

            // Looked up before booknum is incremented below, so it reads booknum + 1 to match the
            // book being opened.
            text.value = AnnotatedString(
                verModel.getverse(utils.booknum.value + 1, 0, 0) ?: "empty"
            )
            progress.value = true
            showtop.value = true
            coroutineScope.launch {
                scrollToTopForNextBook(pagerStateforlazycolumn)
            }
            // The increment comes after the lookup and the scroll launch. For example, if booknum
            // is 3, verse (4, 0, 0) is shown and then booknum becomes 4.
            utils.booknum.value += 1

            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, utils.booknum.value)
            // This reads back the chapter that was just stored, so chapernum becomes 0.
            chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            verseIndex.value = 0

            // A stored 0 means no ad has been recorded yet, so the ad is shown at once and the
            // current time is saved.
            if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0L) {
                loadinDialogAds.value = true
                intersitial(mainActivity, loadinDialogAds, coroutineScope)
                utils.sharedHelper.putLong(
                    mainActivity,
                    utils.AD_KEY,
                    Calendar.getInstance().timeInMillis
                )
            } else {
                val diff = getDuration(
                    Calendar.getInstance().timeInMillis,
                    utils.sharedHelper.getLong(mainActivity, utils.AD_KEY)
                )
                val duration = mainActivity.getString(R.string.Intertial)
                // toInt throws if the Intertial resource is not a whole number. The timestamp
                // changes only when an ad is shown, so the interval is counted from the last ad.
                if (diff >= duration.toInt()) {
                    loadinDialogAds.value = true
                    intersitial(mainActivity, loadinDialogAds, coroutineScope)
                    utils.sharedHelper.putLong(
                        mainActivity,
                        utils.AD_KEY,
                        Calendar.getInstance().timeInMillis
                    )
                }
            }
        } else {
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)

            // If chapernum is 5, chapter 6 of the same book is looked up before chapernum is
            // raised to 6. A null result is shown as "empty".
            text.value = AnnotatedString(
                verModel.getverse(utils.booknum.value, chapernum.value + 1, 0) ?: "empty"
            )
            progress.value = true
            showtop.value = true
            coroutineScope.launch {
                scrollToTopForNextChapter(pagerStateforlazycolumn)
            }
            chapernum.value += 1

            utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapernum.value)
            // Reading back the value just written keeps chapernum equal to the stored chapter.
            chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            verseIndex.value = 0

            if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0L) {
                loadinDialogAds.value = true
                intersitial(mainActivity, loadinDialogAds, coroutineScope)
                utils.sharedHelper.putLong(
                    mainActivity,
                    utils.AD_KEY,
                    Calendar.getInstance().timeInMillis
                )
            } else {
                val diff = getDuration(
                    Calendar.getInstance().timeInMillis,
                    utils.sharedHelper.getLong(mainActivity, utils.AD_KEY)
                )
                val duration = mainActivity.getString(R.string.Intertial)
                if (diff >= duration.toInt()) {
                    loadinDialogAds.value = true
                    intersitial(mainActivity, loadinDialogAds, coroutineScope)
                    utils.sharedHelper.putLong(
                        mainActivity,
                        utils.AD_KEY,
                        Calendar.getInstance().timeInMillis
                    )
                }
            }
        }
    }
}
