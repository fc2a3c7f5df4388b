/*
 * Wraps the alarm edit screen as a callable route object that holds the activity and navigation
 * controller and forwards them to that screen, setting no shared utils state first.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.AlarmScreens.alarmEditScreen

/**
 * Shows [alarmEditScreen].
 * Uses [mainActivity] and [navController] captured from SetUpNavigation.
 */
internal class AlarmEditRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The activity is passed first and the controller second.
        alarmEditScreen(mainActivity, navController)
    }
}
