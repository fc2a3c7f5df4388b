/*
 * Lists the statuses from getPlans(true), keeping them in remembered state seeded once. The only
 * change made here is deletion: deletePlan then a fresh getPlans(true) assignment, which
 * recomposes the list. A row tap stores the plan id in planId before navigating to
 * readingplansdesc, as on the active-plan screen. The bar arrow, mark and delete icon come from
 * ReadingPlanParts.
 */
package com.velrovan.frenchenglishbible.view.readingplans

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import java.text.DateFormat
import java.util.Date

// The back arrow of the bar, and the mark of a completed plan.
val completedPlansBackArrow = @Composable {
    // Sized from utils.iconfortopbar in dp and tinted white.
    Icon(Icons.Default.KeyboardArrowLeft, contentDescription = "", modifier = Modifier.size(utils.iconfortopbar.dp), tint = Color.White)
}
val completedPlanMark = @Composable {
    // A fixed green tint, not taken from the theme.
    Icon(Icons.Default.CheckCircle, contentDescription = "", tint = Color(0xFF2E7D32))
}

/** The completed plans with their end dates; a plan opens its days, its red icon deletes it. */
@Composable
fun completedPlans(mainActivity: MainActivity, navController: NavHostController) {
    // Activity-scoped, so the same instance as on the other plan screens.
    val readingPlansViewModel = ViewModelProvider(mainActivity).get(readingplans_daysdetails_and_status_viewmodel::class.java)
    // Seeded once; a plan completed elsewhere while this screen stays composed only appears after
    // the next delete or a new visit.
    var completed by remember { mutableStateOf(readingPlansViewModel.getPlans(true)) }
    Column {
        TitleBackTopBar(mainActivity.getString(R.string.completed_plans), { navController.popBackStack() }, { ReadingPlanParts.CompletedPlans.backArrow(currentComposer, 0) })
        LazyColumn(Modifier.padding(horizontal = 12.dp)) {
            // With no completed plans, only the message and the bottom spacer are shown.
            if (completed.isEmpty()) item { Text(mainActivity.getString(R.string.no_completed_plans), Modifier.padding(top = 12.dp)) }
            items(completed) { status ->
                val plan = readingPlans(mainActivity).find { it.id == status.planid }
                // clickable comes before padding, so the whole padded row responds to a tap.
                Row(Modifier.fillMaxWidth().clickable {
                    // The id comes from the status, so the tap still navigates when no bundled
                    // plan matches.
                    planId = status.planid
                    navController.navigate(Screen.readingplansdesc.route)
                }.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    ReadingPlanParts.CompletedPlans.completedMark(currentComposer, 0)
                    Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                        // When no bundled plan has this id, the row shows an empty title but stays
                        // tappable and deletable.
                        Text(plan?.title ?: "", fontWeight = FontWeight.Bold)
                        // enddate is used as milliseconds since the epoch and is formatted in the
                        // device's default locale and date style.
                        Text(mainActivity.getString(R.string.plan_completed_on, DateFormat.getDateInstance().format(Date(status.enddate))))
                    }
                    // Deleting then re-querying in this order makes the list reflect the removal;
                    // without the reassignment, the row would stay until the screen is composed
                    // again.
                    IconButton(onClick = {
                        readingPlansViewModel.deletePlan(status.planid)
                        completed = readingPlansViewModel.getPlans(true)
                    }) { ReadingPlanParts.CompletedPlans.deleteIcon(currentComposer, 0) }
                }
            }
            // Added after the rows, even when the list is empty.
            item { ReadingPlanParts.CompletedPlans.bottomSpacer(this, currentComposer, 0) }
        }
    }
}
