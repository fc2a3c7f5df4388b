/*
 * Handles a tap on the home screen's next button during a reading plan day, either stepping to the
 * next verse entry or closing out the day and possibly the whole plan. It reads and changes the
 * shared counters indexvalue and dayTaskIncreament, which the top bar and its icon also read, and
 * writes the chosen day, book and chapter into shared state before launching a scroll. Read marks
 * and plan completion go through the view models, keyed by the shared planId. Every tap, whichever
 * branch runs, ends with the timed interstitial check.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.home.adchanger
import com.velrovan.frenchenglishbible.view.readingplans.currentday
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar

internal class HomeReadingNextClick(
    private val verseReader: List<planday_activity>,
    private val dayPlanItems: List<planday_activity>,
    private val readingPlansViewModel: readingplans_daysdetails_and_status_viewmodel,
    private val navController: NavController,
    private val markAsReadColor: MutableState<Color>,
    private val verseModel: verse_viewModel,
    private val scope: CoroutineScope,
    private val readPlanDetailsViewModel: readingplanactivity_viewmodel,
    private val mainActivity: MainActivity,
    private val loadingDialogAds: MutableState<Boolean>,
    private val pagerState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // indexvalue points into verseReader and may only advance while it is below the last
        // index; with 5 entries, indices 0 to 3 advance and index 4 takes the finishing branch.
        if (indexvalue.value < verseReader.size - 1) {
            // Once the per-day counter equals the day's item count, every item of that day is
            // marked read and the user goes back to the plan description instead of advancing.
            if (dayTaskIncreament.value == dayPlanItems.size) {
                for (i in dayPlanItems.indices) {
                    readingPlansViewModel.updateReadActivity(
                        com.velrovan.frenchenglishbible.view.readingplans.planId,
                        dayPlanItems[i].day, dayPlanItems[i].booknum,
                        dayPlanItems[i].chapternum, dayPlanItems[i].versenum
                    )
                }
                navController.navigate(Screen.readingplansdesc.route)
            } else {
                // Both counters advance together, and the index is bumped first so every lookup
                // below uses the next entry.
                dayTaskIncreament.value++
                indexvalue.value++
                markAsReadColor.value =
                    if (readingPlansViewModel.checkIftheVerseisRead(
                            com.velrovan.frenchenglishbible.view.readingplans.planId,
                            verseReader[indexvalue.value].day, verseReader[indexvalue.value].booknum,
                            verseReader[indexvalue.value].chapternum, verseReader[indexvalue.value].versenum
                        )
                    ) {
                        Color.Green
                    } else {
                        Color.White
                    }
                markAsReadColor.value =
                    if (readingPlansViewModel.checkIftheVerseisRead(
                            com.velrovan.frenchenglishbible.view.readingplans.planId,
                            verseReader[indexvalue.value].day, verseReader[indexvalue.value].booknum,
                            verseReader[indexvalue.value].chapternum, verseReader[indexvalue.value].versenum
                        )
                    ) {
                        Color.Green
                    } else {
                        Color.White
                    }

                // The new entry's day, book and chapter go into shared state; book and chapter are
                // stored as strings in the entry, so toInt throws if either is not numeric.
                currentday = verseReader[indexvalue.value].day
                // Verse numbers of the new chapter are fetched before the coroutine starts and
                // handed to scrollToVerse as an ArrayList copy.
                val getversecount =
                    verseModel.getparticularChaperversecount(verseReader[indexvalue.value].booknum.toInt(),verseReader[indexvalue.value].chapternum.toInt())
                        .map { it.verse_num }

                utils.booknum.value = verseReader[indexvalue.value].booknum.toInt()
                chapernum.value = verseReader[indexvalue.value].chapternum.toInt()

                // versenum may hold a range: "3-7" splits to ["3","7"], while a single "3" gives
                // ["3"]; the whole list goes to scrollToVerse.
                val startversenum = verseReader[indexvalue.value].versenum.split("-")
                // The scroll is launched in the given scope, so this handler returns before it
                // finishes and the ad check below runs straight away.
                scope.launch(
                    block = { scrollToVerse(pagerState,verseReader,ArrayList(getversecount),startversenum) }
                )
            }
        } else {
            // At the last verse entry the whole day is marked read whatever the counter shows.
            for (i in dayPlanItems.indices) {
                readingPlansViewModel.updateReadActivity(
                    com.velrovan.frenchenglishbible.view.readingplans.planId,
                    dayPlanItems[i].day, dayPlanItems[i].booknum,
                    dayPlanItems[i].chapternum, dayPlanItems[i].versenum
                )
            }
            // When the completed count equals the number of plan-day details, the end time is
            // saved, the home completion flag is set and adchanger is cleared, with no navigation.
            if (readingPlansViewModel.checkiftheAllplansAreCompleted(com.velrovan.frenchenglishbible.view.readingplans.planId).size ==
                readPlanDetailsViewModel.getplandayactivity_details(com.velrovan.frenchenglishbible.view.readingplans.planId).size
            ) {
                if(readingPlansViewModel.checkiftheAllplansAreCompleted(com.velrovan.frenchenglishbible.view.readingplans.planId).size ==
                    readPlanDetailsViewModel.getplandayactivity_details(com.velrovan.frenchenglishbible.view.readingplans.planId).size) {
                    // Get the current time
                    val endDate = Calendar.getInstance().timeInMillis
                    readingPlansViewModel.updatetoCompleteReading(
                        com.velrovan.frenchenglishbible.view.readingplans.planId,
                        endDate
                    )
                }
                plancompleted_all_home.value = true
                adchanger.value = false

            } else {

                if(readingPlansViewModel.checkiftheAllplansAreCompleted(com.velrovan.frenchenglishbible.view.readingplans.planId).size ==
                    readPlanDetailsViewModel.getplandayactivity_details(com.velrovan.frenchenglishbible.view.readingplans.planId).size) {
                    // Get the current time
                    val endDate = Calendar.getInstance().timeInMillis
                    readingPlansViewModel.updatetoCompleteReading(
                        com.velrovan.frenchenglishbible.view.readingplans.planId,
                        endDate
                    )
                }

                navController.navigate(Screen.readingplansdesc.route)
            }
        }
        // Show an interstitial the first time, then once the configured interval has passed
        if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0L) {
            // A stored time of 0 is treated as none recorded: the tap raises the loading flag,
            // shows the interstitial and saves the current time as the new reference.
            loadingDialogAds.value = true
            intersitial(mainActivity, loadingDialogAds,scope)
            utils.sharedHelper.putLong(
                mainActivity,
                utils.AD_KEY,
                Calendar.getInstance().timeInMillis
            )
        } else {
            // getDuration of now and the stored time is compared as days; with the resource set to
            // 3, gaps of 0 to 2 skip the ad, while 3 or more show it and reset the stored time.
            val days: Long = getDuration(
                Calendar.getInstance().timeInMillis,
                utils.sharedHelper.getLong(mainActivity, utils.AD_KEY)
            )
            // The interval comes from a string resource, and toInt throws NumberFormatException if
            // that text is not a plain integer.
            val interstialfrequency =mainActivity.getString(R.string.Intertial).toInt()
            if (days >= interstialfrequency) {

                loadingDialogAds.value = true
                intersitial(mainActivity, loadingDialogAds,scope)
                utils.sharedHelper.putLong(
                    mainActivity,
                    utils.AD_KEY,
                    Calendar.getInstance().timeInMillis
                )

            }
        }

    }
}
