/*
 * Routes the reading-plan search destination by writing its route into three utils values and then
 * composing the search screen.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.readingplans.readingplansearchScreen
import com.velrovan.frenchenglishbible.view.utils

/**
 * Handles [Screen.readingplansearchScreen]. Updates the global reading-plan screen handler,
 * verse-read screen value, and reading-plan screen-handling variable, then shows the reading-plan search screen.
 */
internal class ReadingPlanSearchRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // ActivePlanRoute and CompletedPlansRoute also call
        // setReadingplan_search_screen_backHandler, but this route leaves that value untouched;
        // the three setters here run before the screen so it reads this route's values.
        utils.setReadingplanScreenHandler(Screen.readingplansearchScreen.route)
        utils.setVersereadscreenvalue(Screen.readingplansearchScreen.route)
        utils.setScreenHandling_variableForReadingPlans(Screen.readingplansearchScreen.route)
        readingplansearchScreen(mainActivity, navController)
    }
}
