/*
 * Shows the Privacypolicy screen as a navigation destination: invoke registers the privacy route
 * and back tag through utils, also stores the privacy route via setFindPrevious_Screen, then draws
 * Privacypolicy.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.Privacypolicy
import com.velrovan.frenchenglishbible.view.image.setFindPrevious_Screen
import com.velrovan.frenchenglishbible.view.utils

internal class PrivacyDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.privacy.route)
        utils.setScreenBackCondition("privacyScreen")
        // Only this and the terms destination also pass their route to setFindPrevious_Screen;
        // here it happens after the utils calls.
        setFindPrevious_Screen(Screen.privacy.route)
        Privacypolicy(navController, mainActivity)
    }
}
