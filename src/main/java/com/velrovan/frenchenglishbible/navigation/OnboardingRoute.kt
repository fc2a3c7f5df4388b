/*
 * Routes the onboarding destination: it stores the onboarding route as the reading-plan screen
 * handler and sets the back condition to a fixed splash-screen label before composing onboarding.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.onboarding
import com.velrovan.frenchenglishbible.view.utils

/**
 * Handles [Screen.onboard]. Updates globals, then shows [onboarding].
 * Uses [mainActivity] and [navController] captured from SetUpNavigation.
 */
internal class OnboardingRoute(private val navController: NavHostController, private val mainActivity: MainActivity) {

    /**
     * Unlike the other routes here, both the constructor and onboarding take the controller first
     * and the activity second.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.onboard.route)
        utils.setScreenBackCondition("SplashScreen")
        onboarding(navController, mainActivity)
    }
}
