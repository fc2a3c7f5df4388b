/*
 * Draws loginscreen with the stored activity and navigation controller. Nothing from the
 * back-stack entry or the transition scope is read, and no utils state is set first.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.loginscreen.loginscreen

internal class LoginRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        loginscreen(mainActivity, navController)
    }
}
