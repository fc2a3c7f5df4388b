/*
 * Advances the reader to the next book when utils.APPTYPE is 2, and otherwise to the next chapter
 * of the current book. Each branch resets the stored text-to-speech verse to 0 and loads preview
 * text for the target. It then sets the progress and top-bar flags, scrolls the list to the top,
 * and saves the new position through utils.sharedHelper. It shares state through utils.booknum and
 * the top-level text, progress, chapernum and verseIndex. Finally it may show an interstitial ad,
 * gated by a timestamp stored under AD_KEY.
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
 * Implementing () -> Unit lets an instance be passed wherever a no-argument click lambda is
 * expected.
 */
class NextChapterAction(
    private val toolbarOffsetHeightPx: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val indexs: MutableState<Int>,
    private val verModel: verse_viewModel,
    private val showTop: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val loadingDialogAds: MutableState<Boolean>,
    private val pagerState: LazyListState
) : () -> Unit {

    override fun invoke() {
        toolbarOffsetHeightPx.value = 0
        if (utils.APPTYPE == 2) {
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            // Reads back the 0 just written, so indexs matches whatever the store returns for that
            // key.
            indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
            // The preview is fetched for the next book before booknum is incremented below.
            text.value = AnnotatedString(verModel.getverse(utils.booknum.value + 1, 0, 0) ?: "empty")
            progress.value = true
            showTop.value = true
            coroutineScope.launch {
                // scrollToItem suspends, so it runs in a coroutine, and the state updates below
                // proceed without waiting for the scroll.
                pagerState.scrollToItem(0)
            }
            // For example, booknum 3 becomes 4 and the chapter is stored as 0, so the new book
            // opens at chapter index 0.
            utils.booknum.value = utils.booknum.value + 1
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, utils.booknum.value)
            chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            verseIndex.value = 0

            // A stored value of 0 means no ad time was recorded yet, so the first advance shows an
            // ad and stores the current time in milliseconds.
            if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0L) {
                loadingDialogAds.value = true
                intersitial(mainActivity, loadingDialogAds, coroutineScope)
                utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)
            } else {
                val diff = getDuration(Calendar.getInstance().timeInMillis,
                    utils.sharedHelper.getLong(mainActivity, utils.AD_KEY))
                // The ad shows again only once getDuration of now and the stored time reaches the
                // integer in the Intertial string resource. The stamp is renewed only when an ad
                // shows, so the interval counts from the last ad.
                if (diff >= mainActivity.getString(R.string.Intertial).toInt()) {
                    loadingDialogAds.value = true
                    intersitial(mainActivity, loadingDialogAds, coroutineScope)
                    utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)
                }
            }
        } else {
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)
            // Verse 0 of the following chapter is fetched before chapernum is incremented, and a
            // null result becomes "empty".
            text.value = AnnotatedString(
                (verModel.getverse(utils.booknum.value, chapernum.value + 1, 0) ?: "empty")
                    .ifEmpty { "" }
            )
            progress.value = true
            showTop.value = true
            coroutineScope.launch {
                pagerState.scrollToItem(0)
            }
            // For example, chapter 5 becomes 6, is saved under chapternum, and is then read back
            // into chapernum.
            chapernum.value = chapernum.value + 1
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapernum.value)
            chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            verseIndex.value = 0

            if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0L) {
                loadingDialogAds.value = true
                intersitial(mainActivity, loadingDialogAds, coroutineScope)
                utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)
            } else {
                val diff = getDuration(Calendar.getInstance().timeInMillis,
                    utils.sharedHelper.getLong(mainActivity, utils.AD_KEY))
                if (diff >= mainActivity.getString(R.string.Intertial).toInt()) {
                    loadingDialogAds.value = true
                    intersitial(mainActivity, loadingDialogAds, coroutineScope)
                    utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)
                }
            }
        }
    }
}
