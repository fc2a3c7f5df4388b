/*
 * Draws the notification screen for its navigation destination, using the activity and controller
 * it was given at construction.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.notificationScreen

internal class NotificationRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    /**
     * The operator modifier lets a caller invoke the instance directly as a function. The scope
     * and back-stack entry are accepted but not read.
     */
    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ){
        notificationScreen(mainActivity, navController)
    }
}
