/*
 * Shows a fixed-size card saying that one day of a reading plan is finished, with a single button
 * to move on. The text reads the shared indexvalue and planId, which must be set before composing,
 * and pairs the day at that index in verseReader with localized strings. When pressed, the button
 * compares two list sizes from the view models for the current plan, and when they match it marks
 * the plan completed with the current time. It then navigates to the reading plans description
 * screen and clears the shared showOnedayCompletedPopup flag.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.readingplanOneDayCompleted
import com.velrovan.frenchenglishbible.view.readingplans.planId
import com.velrovan.frenchenglishbible.viewModel.popupimageEntity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import java.util.Calendar

/**
 * All inputs are fixed at construction and invoke() takes no arguments, so the content changes
 * only through shared state such as indexvalue and planId.
 */
class DayCompletedCard(private val activity: MainActivity, private val popupImageViewmodel: popupimageEntity_viewmodel, private val verseReader:List<planday_activity>, private val statusBarColor: Int,
                       private val readingPlansViewmodel:readingplans_daysdetails_and_status_viewmodel, private val readPlanDetailsViewmodel: readingplanactivity_viewmodel, private val navController: NavController) {

    @Composable
    operator fun invoke() {

        Card(modifier = Modifier
            .height(545.dp)
            .width(450.dp)) {
            Column(modifier =Modifier.fillMaxWidth().padding(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The completion banner comes first and gets the activity and the popup image view
                // model, then the text and the button follow below it.
                readingplanOneDayCompleted(activity, popupImageViewmodel)
                Spacer(modifier = Modifier.padding(10.dp))
                // indexvalue.value must be a valid index into verseReader or this line throws; for
                // example, an entry with day 3 shows the day label, then 3, then the completion
                // message.
                Text(text = activity.resources.getString(R.string.day)+" "+ verseReader[indexvalue.value].day +" "+activity.resources.getString(R.string.Completed_proceed_to_next_day), modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.padding(10.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement =Arrangement.Center, verticalAlignment =Alignment.CenterVertically ) {
                    Button(shape = RoundedCornerShape(10.dp),onClick = {
                        if (readingPlansViewmodel.checkiftheAllplansAreCompleted(planId).size == readPlanDetailsViewmodel.getplandayactivity_details(planId).size){
                            // The completion time is stored as epoch milliseconds from the device
                            // clock.
                            readingPlansViewmodel.updatetoCompleteReading(planId,Calendar.getInstance().timeInMillis)
                        }
                        navController.navigate(Screen.readingplansdesc.route)
                        showOnedayCompletedPopup.value=false
                    }, colors = ButtonDefaults.buttonColors(backgroundColor = Color(statusBarColor))) {
                        Text(text = activity.resources.getString(R.string.label_okay), color= Color.White)
                    }
                }
            Spacer(modifier = Modifier.padding(10.dp))
            }
        }
    }

}
