/*
 * Draws FHomeScreen with the stored activity and navigation controller. The transition scope and
 * back-stack entry passed to invoke are not used, and nothing is recorded with utils.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.nearbychurch.FHomeScreen

internal class NearbyChurchHomeRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        FHomeScreen(mainActivity, navController)    }
}
