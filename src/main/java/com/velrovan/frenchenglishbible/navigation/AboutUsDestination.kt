/*
 * Renders the AboutUs screen as a navigation destination: each time invoke composes, it first
 * records this route and a back-handling tag through utils, then draws AboutUs with the shared
 * controller and activity.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.AboutUs
import com.velrovan.frenchenglishbible.view.utils

internal class AboutUsDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.AboutUs.route)
        utils.setScreenBackCondition("AboutUsScreen")
        AboutUs(navController, mainActivity)
    }
}
