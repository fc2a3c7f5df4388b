/*
 * Draws NotificationHistory with the stored activity and navigation controller. invoke is not
 * declared operator, so it has to be called by name, and neither of its parameters is read.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.NotificationHistory

internal class NotificationHistoryRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        NotificationHistory(mainActivity, navController)
    }

}
