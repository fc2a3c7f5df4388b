/*
 * Composes the AnimationScreen as the splash navigation destination: invoke registers the splash
 * route and a back tag through utils, then draws AnimationScreen with the shared controller and
 * activity.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.AnimationScreen
import com.velrovan.frenchenglishbible.view.utils

internal class SplashDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // These calls sit directly in the composable body, so they repeat on every recomposition,
        // not only on first display.
        utils.setReadingplanScreenHandler(Screen.splash.route)
        utils.setScreenBackCondition("SplashScreen")
        AnimationScreen(navController, mainActivity)
    }
}
