/*
 * Wraps the alarm home screen as a callable route object; the stored activity and controller pass
 * straight through, and unlike the reading-plan routes no shared utils state is written before
 * composing.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.AlarmScreens.alarmHomeScreen

/**
 * Shows [alarmHomeScreen].
 * Uses [mainActivity] and [navController] captured from SetUpNavigation.
 */
internal class AlarmHomeRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {

    /**
     * The invoke operator lets the instance be called like a composable function.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        alarmHomeScreen(mainActivity, navController)
    }
}
