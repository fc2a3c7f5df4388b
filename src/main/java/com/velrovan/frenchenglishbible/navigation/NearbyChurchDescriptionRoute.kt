/*
 * Draws description_page with the stored activity and navigation controller. No back-stack
 * argument is read, so any detail it shows must come from elsewhere than this entry.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.nearbychurch.description_page

internal class NearbyChurchDescriptionRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
         description_page(mainActivity,navController)
    }
}
