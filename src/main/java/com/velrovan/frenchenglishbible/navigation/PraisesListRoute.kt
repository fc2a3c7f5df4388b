/*
 * Draws the praises list screen with the stored activity and controller. It ignores its scope and
 * entry arguments, and it must be called as invoke by name because it has no operator modifier.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.praises.ParisesList

internal class PraisesListRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        ParisesList(mainActivity, navController)
    }

}
