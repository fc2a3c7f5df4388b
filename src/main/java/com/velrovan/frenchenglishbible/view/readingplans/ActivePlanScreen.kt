/*
 * Gets the two reading-plan ViewModels from the activity's ViewModelProvider, so every screen
 * using mainActivity shares the same instances. The plan statuses from getPlans(false) are matched
 * by id to the bundled plans, and each card shows two counts from the ViewModels. A tap stores the
 * plan id in planId before navigating to readingplansdesc. Nothing is remembered, so the statuses
 * and counts are queried again on every recomposition.
 */
package com.velrovan.frenchenglishbible.view.readingplans

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.frenchenglishbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

/** The started plans not yet completed, with how much of each is read; a plan opens its days. */
@Composable
fun activePlanScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Scoped to the activity, so this instance outlives the screen and is shared with other
    // screens.
    val readPlanDetailsViewModel = ViewModelProvider(mainActivity).get(readingplanactivity_viewmodel::class.java)
    val readingPlansViewModel = ViewModelProvider(mainActivity).get(readingplans_daysdetails_and_status_viewmodel::class.java)
    // mapNotNull drops statuses whose planid has no bundled plan, and the order follows getPlans;
    // readingPlans is cached after its first read, so this repeated lookup only scans a list.
    val plans = readingPlansViewModel.getPlans(false).mapNotNull { status -> readingPlans(mainActivity).find { it.id == status.planid } }
    Column {
        // The back arrow comes from ReadingPlanParts rather than TitleBackTopBar's default.
        TitleBackTopBar(mainActivity.getString(R.string.active_plans), { navController.popBackStack() }, { ReadingPlanParts.OverAllreadingPlans.backArrow(currentComposer, 0) })
        LazyColumn(Modifier.padding(horizontal = 12.dp)) {
            item { ReadingPlanParts.OverAllreadingPlans.topSpacer(this, currentComposer, 0) }
            // With no matching plans, only the message and the spacers are shown.
            if (plans.isEmpty()) item { Text(mainActivity.getString(R.string.no_active_plans)) }
            items(plans) { plan ->
                Card(Modifier.fillMaxWidth().clickable {
                    // Set before navigate, so the description route reads this plan's id.
                    planId = plan.id
                    navController.navigate(Screen.readingplansdesc.route)
                }) {
                    Column(Modifier.padding(12.dp)) {
                        Text(plan.title, fontWeight = FontWeight.Bold)
                        // The format gets the size of checkiftheAllplansAreCompleted first and the
                        // size of the plan's day rows second; e.g. 3 and 30 are passed in that
                        // order.
                        Text(
                            mainActivity.getString(
                                R.string.plan_progress,
                                readingPlansViewModel.checkiftheAllplansAreCompleted(plan.id).size,
                                readPlanDetailsViewModel.getplandayactivity_details(plan.id).size
                            )
                        )
                    }
                }
                // A spacer follows every card inside the same item, the last card included.
                ReadingPlanParts.OverAllreadingPlans.planSpacer(this, currentComposer, 0)
            }
            item { ReadingPlanParts.OverAllreadingPlans.bottomSpacer(this, currentComposer, 0) }
        }
    }
}
