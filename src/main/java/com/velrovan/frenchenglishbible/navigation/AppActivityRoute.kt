package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.AppActivity.AppActivity

internal class AppActivityRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // NavHostController is a subclass of NavController, so this cast always succeeds and only
        // widens the type.
        AppActivity(mainActivity, navController as NavController)
    }
}
