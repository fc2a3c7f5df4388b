/*
 * Routes the completed-plans destination: it writes the completed-plans route string into the same
 * four utils values that the active-plan route sets, then composes completedPlans, so those shared
 * values name this screen while it is shown.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.readingplans.completedPlans
import com.velrovan.frenchenglishbible.view.utils

/**
 * Handles [Screen.completedPlans]. Updates globals, then shows completedPlans.
 * Uses [mainActivity] and [navController] captured from SetUpNavigation.
 */
internal class CompletedPlansRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The order matches ActivePlanRoute, and all four setters run before completedPlans so it
        // sees the updated values.
        utils.setReadingplanScreenHandler(Screen.completedPlans.route)
        utils.setVersereadscreenvalue(Screen.completedPlans.route)
        utils.setScreenHandling_variableForReadingPlans(Screen.completedPlans.route)
        utils.setReadingplan_search_screen_backHandler(Screen.completedPlans.route)
        completedPlans(mainActivity, navController)
    }
}
