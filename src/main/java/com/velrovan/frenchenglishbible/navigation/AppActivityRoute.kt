/*
 * Makes the app activity screen a navigation destination. The route holds the activity and
 * controller, and each time it is composed it passes only those two on.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.AppActivity.AppActivity

internal class AppActivityRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // The animation scope and back-stack entry go unused, so AppActivity gets no route
        // arguments from here.
        AppActivity(mainActivity, navController)
    }
}
