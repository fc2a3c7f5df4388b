/*
 * Routes the active reading-plan destination: each composition writes this route's string into
 * four shared values on utils, then composes the active-plan screen with the stored activity and
 * controller, so those values already name this route when that screen reads them.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.readingplans.activePlanScreen
import com.velrovan.frenchenglishbible.view.utils

/**
 * Handles [Screen.activePlanScreen]. Updates globals, then shows [activePlanScreen].
 * Uses [mainActivity] and [navController] captured from SetUpNavigation.
 */
internal class ActivePlanRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // These are plain calls in a composable body, so they repeat on every recomposition, not
        // just on first entry.
        utils.setReadingplanScreenHandler(Screen.activePlanScreen.route)
        utils.setVersereadscreenvalue(Screen.activePlanScreen.route)
        utils.setScreenHandling_variableForReadingPlans(Screen.activePlanScreen.route)
        utils.setReadingplan_search_screen_backHandler(Screen.activePlanScreen.route)
        activePlanScreen(mainActivity, navController)
    }
}
