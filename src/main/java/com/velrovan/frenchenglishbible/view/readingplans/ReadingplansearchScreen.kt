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
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.utils

/** The bundled plans by category; a plan opens its description, the bar the started and completed plans. */
@Composable
fun readingplansearchScreen(mainActivity: MainActivity, navController: NavHostController) {
    Column {
        TitleBackTopBar(mainActivity.getString(R.string.reading_plan_menu), { navController.popBackStack() }, { ReadingPlanParts.Plansbycategory.backArrow(currentComposer, 0) }) {
            TextButton(onClick = { navController.navigate(Screen.activePlanScreen.route) }) {
                Text(mainActivity.getString(R.string.active_plans), color = Color.White)
            }
            TextButton(onClick = { navController.navigate(Screen.completedPlans.route) }) {
                Text(mainActivity.getString(R.string.completed_plans), color = Color.White)
            }
        }
        LazyColumn(Modifier.padding(horizontal = 12.dp)) {
            readingPlans(mainActivity).groupBy { it.category }.forEach { (category, plans) ->
                item { ReadingPlanParts.Plansbycategory.categorySpacer(this, currentComposer, 0) }
                item { Text(category, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.size18)) }
                items(plans) { plan ->
                    Card(Modifier.fillMaxWidth().padding(top = 8.dp).clickable {
                        planId = plan.id
                        navController.navigate(Screen.readingplansdesc.route)
                    }) {
                        Column(Modifier.padding(12.dp)) {
                            Text(plan.title, fontWeight = FontWeight.Bold)
                            Text(mainActivity.getString(R.string.plan_days, plan.readings.maxOf { it.day }))
                            Text(plan.description, color = Color.Gray)
                        }
                    }
                }
            }
        }
    }
}
