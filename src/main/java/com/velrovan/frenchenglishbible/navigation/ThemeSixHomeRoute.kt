/*
 * Routes the theme-six home destination: it records its route as the back condition and a fixed
 * label as the back handler, then composes the home screen, touching none of the reading-plan
 * values.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.themesixhomeScreen
import com.velrovan.frenchenglishbible.view.utils

/**
 * Handles [Screen.themesixhomeScreen]. Updates screen back condition/handler, then shows [themesixhomeScreen].
 * Uses [mainActivity] and [navController] captured from SetUpNavigation.
 */
internal class ThemeSixHomeRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The back condition gets the route string while the back handler gets a separate literal,
        // so the two values need not match.
        utils.setScreenBackCondition(Screen.themesixhomeScreen.route)
        utils.setScreenBackHandler("themeSixHomeScreen")
        themesixhomeScreen(mainActivity, navController)
    }
}
