/*
 * Wraps the privacy-and-terms settings screen in a callable route object that forwards the
 * captured activity and controller and writes no utils state.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.settingMenuprivacyandterms

/**
 * Shows [settingMenuprivacyandterms].
 * Uses [mainActivity] and [navController] captured from SetUpNavigation.
 */
internal class SettingMenuPrivacyAndTermsRoute(private val mainActivity: MainActivity, private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // This is composed on every recomposition of this route with the same two references given
        // at construction.
        settingMenuprivacyandterms(mainActivity, navController)
    }
}
