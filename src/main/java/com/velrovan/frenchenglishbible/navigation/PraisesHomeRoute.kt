/*
 * Draws the praises home screen for its destination with the activity and controller captured at
 * construction. The transition scope and back-stack entry it receives are not read.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.praises.Praises_homeScreen

internal class PraisesHomeRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        Praises_homeScreen(mainActivity, navController)
    }

}
