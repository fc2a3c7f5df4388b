/*
 * Shows the TermsandCondition screen as a navigation destination: invoke stores its route through
 * setFindPrevious_Screen and utils, sets a back tag, then draws TermsandCondition.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.TermsandCondition
import com.velrovan.frenchenglishbible.view.image.setFindPrevious_Screen
import com.velrovan.frenchenglishbible.view.utils

internal class TermsAndConditionDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Here setFindPrevious_Screen runs before the utils calls, the reverse of the privacy
        // destination, and the same route value goes to both.
        setFindPrevious_Screen(Screen.termsandCondition.route)
        utils.setReadingplanScreenHandler(Screen.termsandCondition.route)
        utils.setScreenBackCondition("termsandConditionScreen")
        TermsandCondition(navController, mainActivity)
    }
}
