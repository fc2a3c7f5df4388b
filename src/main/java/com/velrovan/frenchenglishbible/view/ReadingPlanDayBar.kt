/*
 * Shows the top bar of a reading-plan day and records readings as read. ReadingPlanDayBar loads
 * the current day's readings and, when it first enters composition, sets markAsReadColor and
 * scrolls to the verse at indexvalue. markAsReadClick writes the read flag, turns the colour green
 * and sets showOnedayCompletedPopup once every reading of that day is read. ReadingPlanDayBar then
 * shows the day-completed dialog, and markAsReadContent draws the check mark from the same colour.
 * indexvalue, planId, currentday, versereader and the two popup flags are declared outside these
 * functions and shared through them.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.readingplans.currentday
import com.velrovan.frenchenglishbible.view.readingplans.planId
import com.velrovan.frenchenglishbible.view.readingplans.versereader
import com.velrovan.frenchenglishbible.viewModel.popupimageEntity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

/**
 * The home screen's top bar while a plan day is read (utils.readingplanScreenHandler is the
 * readingplansdesc route): HomeTopBarContent over the day's readings, the day-completed card while
 * showOnedayCompletedPopup is true and the plan-completed card while plancompleted_all_home is.
 * markAsReadColor, loadingDialogAds and pagerState are the home screen's own.
 */
@Composable
fun ReadingPlanDayBar(
    mainActivity: MainActivity,
    navController: NavController,
    markAsReadColor: MutableState<Color>,
    loadingDialogAds: MutableState<Boolean>,
    pagerState: LazyListState
) {
    // Each view model is obtained with the activity as owner, so any screen that asks the activity
    // for the same class gets the same instance.
    val readPlanDetailsViewModel = ViewModelProvider(mainActivity).get(readingplanactivity_viewmodel::class.java)
    val readingPlansViewModel = ViewModelProvider(mainActivity).get(readingplans_daysdetails_and_status_viewmodel::class.java)
    val verseModel = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
    val scope = rememberCoroutineScope()
    // The day follows indexvalue: the back button may step into the day before.
    val dayReadings = remember(indexvalue.value) {
        // The query runs again only when indexvalue changes. A change of currentday alone keeps
        // the cached list.
        readPlanDetailsViewModel.getParticularPlanactivityandParticularday(planId, currentday)
    }
    // Keyed on Unit, this runs once each time the bar enters composition. A later change of
    // indexvalue does not run it again.
    LaunchedEffect(Unit) {
        // The day opens on its first reading: its read colour and its first verse.
        val reading = versereader.getOrNull(indexvalue.value) ?: return@LaunchedEffect
        markAsReadColor.value = if (readingPlansViewModel.checkIftheVerseisRead(
                planId, reading.day, reading.booknum, reading.chapternum, reading.versenum
            )
        ) Color.Green else Color.White
        // The verse range is split on "-", so "3-7" passes ["3", "7"] and "12" passes ["12"].
        // booknum and chapternum must parse as Int, or toInt() throws.
        scrollToVerse(
            pagerState, versereader,
            ArrayList(verseModel.getparticularChaperversecount(reading.booknum.toInt(), reading.chapternum.toInt()).map { it.verse_num }),
            reading.versenum.split("-")
        )
    }
    TopAppBar(backgroundColor = themeColor()) {
        // HomeTopBarContent returns a composable lambda, and the trailing () invokes it in this
        // scope.
        HomeTopBarContent(
            mainActivity, versereader, dayReadings, readPlanDetailsViewModel, markAsReadColor,
            readingPlansViewModel, verseModel, scope, loadingDialogAds, pagerState, navController
        )()
    }
    if (showOnedayCompletedPopup.value) {
        // The dismiss handler is empty, so tapping outside or pressing back does not close the
        // dialog. It closes only when showOnedayCompletedPopup becomes false.
        Dialog(onDismissRequest = {}) {
            DayCompletedCard(
                mainActivity, ViewModelProvider(mainActivity).get(popupimageEntity_viewmodel::class.java), versereader,
                themeColor().toArgb(), readingPlansViewModel, readPlanDetailsViewModel, navController
            )()
        }
    }
    if (plancompleted_all_home.value) {
        Dialog(onDismissRequest = {}) {
            Card {
                Column(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
                    Text(mainActivity.getString(R.string.plan_completed), fontWeight = FontWeight.ExtraBold)
                    // Clearing the flag first removes the dialog, so it does not show again over
                    // the completed-plans screen.
                    Button(onClick = {
                        plancompleted_all_home.value = false
                        navController.navigate(Screen.completedPlans.route)
                    }, colors = ButtonDefaults.buttonColors(backgroundColor = themeColor())) {
                        Text(mainActivity.getString(R.string.label_okay), color = Color.White)
                    }
                }
            }
        }
    }
}

/**
 * The footer button of a plan reading: records the reading on screen as read; once all the
 * readings of its day are, the day-completed card shows.
 */
fun markAsReadClick(
    readingPlansViewModel: readingplans_daysdetails_and_status_viewmodel,
    versereader: List<planday_activity>,
    markasreadcolor: MutableState<Color>,
    readPlanDetailsViewModel: readingplanactivity_viewmodel,
    mainActivity: MainActivity
) {
    // Unlike the getOrNull in ReadingPlanDayBar, this index throws if indexvalue is outside
    // versereader.
    val reading = versereader[indexvalue.value]
    readingPlansViewModel.updateReadActivity(planId, reading.day, reading.booknum, reading.chapternum, reading.versenum)
    // The colour is set straight away and does not wait to read the stored flag back.
    markasreadcolor.value = Color.Green
    // The day is queried again after the update, so the row just written counts. For example, with
    // three readings of which two were already read, this click makes all three true and the card
    // shows. If the query returns no rows, all() is true and the card also shows.
    if (readPlanDetailsViewModel.getParticularPlanactivityandParticularday(planId, reading.day).all { it.isread }) {
        showOnedayCompletedPopup.value = true
    }
}

/** The footer button's label, with a check once the reading is read (markasreadcolor green). */
fun markAsReadContent(markasreadcolor: MutableState<Color>, mainActivity: MainActivity): @Composable RowScope.() -> Unit = {
    if (markasreadcolor.value == Color.Green) Icon(Icons.Default.Check, null, tint = Color.White)
    Text(mainActivity.getString(R.string.mark_as_read), color = Color.White)
}
