package com.velrovan.frenchenglishbible.view.readingplans

import com.velrovan.frenchenglishbible.view.themeColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.theme
import com.velrovan.frenchenglishbible.view.utils

/** The bar of the plan screens: the back control with its icon, the title and the actions. */
@Composable
internal fun PlanTopBar(title: String, backIcon: (Composer, Int) -> Unit, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    TopAppBar(
        title = { Text(title, color = Color.White, fontSize = getNonScaledSp(utils.size18), fontFamily = FontFamily(Font(R.font.regular))) },
        navigationIcon = { IconButton(onClick = onBack) { backIcon(currentComposer, 0) } },
        actions = actions,
        backgroundColor = themeColor()
    )
}

/** The bundled plans by category; a plan opens its description, the bar the started and completed plans. */
@Composable
fun readingplansearchScreen(mainActivity: MainActivity, navController: NavHostController) {
    Column {
        PlanTopBar(mainActivity.getString(R.string.reading_plan_menu), ComposableSingletons.PlansbycategoryKt.lambda_1, { navController.popBackStack() }) {
            TextButton(onClick = { navController.navigate(Screen.activePlanScreen.route) }) {
                Text(mainActivity.getString(R.string.active_plans), color = Color.White)
            }
            TextButton(onClick = { navController.navigate(Screen.completedPlans.route) }) {
                Text(mainActivity.getString(R.string.completed_plans), color = Color.White)
            }
        }
        LazyColumn(Modifier.padding(horizontal = 12.dp)) {
            readingPlans(mainActivity).groupBy { it.category }.forEach { (category, plans) ->
                item { ComposableSingletons.PlansbycategoryKt.lambda_2(this, currentComposer, 0) }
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
