/*
 * Draws the theme colour selection screen with the activity and controller captured at
 * construction. The operator invoke makes the instance callable as a function, and the scope and
 * entry go unread.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.themeColorSelectScreen

internal class ThemeColorSelectRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ){
        themeColorSelectScreen(mainActivity, navController)
    }
}
