/*
 * Draws fontDecorationScreen with the stored activity and navigation controller. The transition
 * scope and back-stack entry given to invoke go unused, and no utils state is touched.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.fontDecorationScreen

internal class FontDecorationRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ){
        fontDecorationScreen(mainActivity, navController)
    }
}
