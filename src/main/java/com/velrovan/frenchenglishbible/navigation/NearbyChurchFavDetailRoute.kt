/*
 * Draws nearbychurchDescriptionFromMyLib with the stored activity and controller. No argument is
 * taken from the back-stack entry, and no utils state is set before the screen draws.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.nearbychurch.nearbychurchDescriptionFromMyLib

internal class NearbyChurchFavDetailRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        nearbychurchDescriptionFromMyLib(mainActivity,navController)
    }
}
