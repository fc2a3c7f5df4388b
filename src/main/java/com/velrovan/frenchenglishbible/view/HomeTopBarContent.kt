/*
 * Builds the home screen's reading-plan top bar, with an optional back button on the left, a
 * centered day title and a next button on the right. Both buttons get handler objects built from
 * the same verse list, view models, scope and pager state, so back and next work on one verse list
 * and the same shared counters. The title and the back button's visibility read the shared
 * dayTaskIncreament and indexvalue, so they reflect the values those handlers change.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope

internal class HomeTopBarContent(
    private val mainActivity: MainActivity,
    private val versereader: List<planday_activity>,
    private val getdataby_daybase: List<planday_activity>,
    private val readPlanDetailsViewModel: readingplanactivity_viewmodel,
    private val markAsReadColor: MutableState<Color>,
    private val readingPlansViewModel: readingplans_daysdetails_and_status_viewmodel,
    private val verseModel: verse_viewModel,
    private val scope: CoroutineScope,
    private val loadingDialogAds: MutableState<Boolean>,
    private val pagerState: LazyListState,
    private val navController: NavController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The back button is hidden while the counter is 1, the first item of the day, so the
            // user cannot step back before it.
            if (dayTaskIncreament.value != 1) {
                // A new handler object is built on each call to invoke, capturing the versereader
                // list and view models current at that moment.
                IconButton(
                    onClick = HomeTopBarBackClick(
                        planDetailsViewModel = readPlanDetailsViewModel,
                        verseReader = versereader,
                        markAsReadColor = markAsReadColor,
                        daysDetailsViewModel = readingPlansViewModel,
                        verModel = verseModel,
                        scope = scope,
                        mainActivity = mainActivity,
                        loadingDialogAds = loadingDialogAds,
                        pagerState = pagerState
                    ),
                    content = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = Color.White) },
                    modifier = Modifier.align(Alignment.CenterStart)
                )

            }
            // For day 4 as the third of 5 items the text is the day string followed by " 4 (3 of
            // 5) "; an empty versereader shows day 1 and skips indexing, but a non-empty list
            // needs indexvalue inside its bounds.
            Text(
                text = mainActivity.getString(R.string.day) + " " + (if (versereader.isEmpty()) "1" else versereader[indexvalue.value].day.toString()) + " (" + dayTaskIncreament.value + " of " + getdataby_daybase.size + ") ",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = getNonScaledSp(utils.size18),
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
            // Next is always shown, and its day list is getdataby_daybase, the same list the icon
            // and the title's total use, so the check icon appears on exactly the tap that
            // finishes the day.
            IconButton(
                onClick = HomeReadingNextClick(
                    verseReader = versereader,
                    dayPlanItems = getdataby_daybase,
                    readingPlansViewModel = readingPlansViewModel,
                    navController = navController,
                    markAsReadColor = markAsReadColor,
                    verseModel = verseModel,
                    scope = scope,
                    readPlanDetailsViewModel = readPlanDetailsViewModel,
                    mainActivity = mainActivity,
                    loadingDialogAds = loadingDialogAds,
                    pagerState = pagerState
                ),
                content = { HomeReadingNextIcon(getdataby_daybase)() },
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}
