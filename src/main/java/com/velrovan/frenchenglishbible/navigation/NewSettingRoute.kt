/*
 * Draws newSettingScreen with the activity and controller stored at construction. The transition
 * scope and back-stack entry are accepted but ignored, so this destination takes no arguments.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.newSettingScreen

internal class NewSettingRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ){
        newSettingScreen(mainActivity, navController)
    }
}
