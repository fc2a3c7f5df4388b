/*
 * Wraps the support screen in a callable route object, forwarding the captured activity and
 * navigation controller with no utils updates.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.talktosupport

/**
 * Shows [talktosupport].
 * Uses [mainActivity] and [navController] captured from SetUpNavigation.
 */
internal class TalkToSupportRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Both references stay fixed for the life of this route instance.
        talktosupport(mainActivity, navController)
    }
}
