/*
 * Steps a reading plan's entry list back by one when invoked as a plain () -> Unit callback. It
 * moves the shared index back, refreshes the per-day task counter, the mark-as-read color, the
 * current day and the shared book and chapter from the newly selected entry, and animates the
 * verse list to that entry's first verse in a coroutine. It then may show an interstitial ad,
 * gated by a timestamp kept in shared preferences.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.view.readingplans.currentday
import com.velrovan.frenchenglishbible.view.readingplans.planId
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeTopBarBackClick(
    private val planDetailsViewModel: readingplanactivity_viewmodel,
    private val verseReader: List<planday_activity>,
    private val markAsReadColor: MutableState<Color>,
    private val daysDetailsViewModel: readingplans_daysdetails_and_status_viewmodel,
    private val verModel: verse_viewModel,
    private val scope: CoroutineScope,
    private val mainActivity: MainActivity,
    private val loadingDialogAds: MutableState<Boolean>,
    private val pagerState : LazyListState
) : () -> Unit {
    override fun invoke() {
        stepBack()
    }

    /**
     * At index 0 nothing moves, but the ad check below still runs.
     */
    private fun stepBack() {
        if (indexvalue.value != 0) {
            indexvalue.value = indexvalue.value!! - 1
            // A counter of 1 wraps to the activity count of the new entry's day, so with three
            // activities that day it becomes 3; otherwise it drops by one.
            dayTaskIncreament.apply {
                value =
                    if (dayTaskIncreament.value == 1) planDetailsViewModel.getParticularPlanactivityandParticularday(
                        planId, if (verseReader.isEmpty()) 0 else verseReader[indexvalue.value!!].day
                    ).size else dayTaskIncreament.value - 1
            }

            // Green when this plan, day, book, chapter and verse range are recorded as read, white
            // otherwise.
            markAsReadColor.value = if (daysDetailsViewModel.checkIftheVerseisRead(
                    planId,
                    verseReader[indexvalue.value!!].day,
                    verseReader[indexvalue.value!!].booknum,
                    verseReader[indexvalue.value!!].chapternum,
                    verseReader[indexvalue.value!!].versenum
                )
            ) Color.Green else Color.White

            currentday = verseReader[indexvalue.value!!].day

            // The chapter's verse numbers, used only to check the scroll target.
            val list = verModel.getparticularChaperversecount(
                verseReader[indexvalue.value!!].booknum.toInt(),
                verseReader[indexvalue.value!!].chapternum.toInt()
            ).map {
                it.verse_num
            }
            utils.booknum.value = verseReader[indexvalue.value!!].booknum.toInt()
            chapernum.value = verseReader[indexvalue.value!!].chapternum.toInt()
          scope.launch {
              // A range such as "5-9" gives "5", so the list scrolls to item 4 when 4 is among
              // those numbers, else to item 0.
              val versesplite=verseReader[indexvalue.value!!].versenum.split("-")
              pagerState.animateScrollToItem(
                  if (verseReader[indexvalue.value!!].versenum.isNotEmpty() && list.contains(versesplite[0].toInt() - 1)) versesplite[0].toInt() - 1 else 0)
          }
        }

        // A saved value of 0 means no ad time is stored yet, so the ad shows at once.
        if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0L) {
            loadingDialogAds.value = true
            intersitial(mainActivity, loadingDialogAds, scope)
            utils.sharedHelper.putLong(
                mainActivity,
                utils.AD_KEY, Calendar.getInstance().timeInMillis
            )

        } else {
            // Otherwise the ad shows only once getDuration from the saved time reaches the integer
            // in the Intertial string resource.
            if ((getDuration(
                    Calendar.getInstance().timeInMillis,
                    utils.sharedHelper.getLong(mainActivity, utils.AD_KEY)
                )) >= mainActivity.getString(R.string.Intertial).toInt()
            ) {
                loadingDialogAds.value = true
                intersitial(mainActivity, loadingDialogAds, scope)
                utils.sharedHelper.putLong(
                    mainActivity,
                    utils.AD_KEY, Calendar.getInstance().timeInMillis
                )
            }
        }
    }
}
