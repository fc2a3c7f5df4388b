/*
 * Wraps the alarm trigger screen in a callable route object, holding the activity and controller
 * from construction and passing both through unchanged on each composition.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.AlarmScreens.alarmTriggerScreen

/**
 * Shows [alarmTriggerScreen].
 * Uses [mainActivity] and [navController] captured from SetUpNavigation.
 */
internal class AlarmTriggerRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // This runs again on each recomposition of this destination, re-invoking the screen
        // composable.
        alarmTriggerScreen(mainActivity, navController)
    }
}
