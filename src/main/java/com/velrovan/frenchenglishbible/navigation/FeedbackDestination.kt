/*
 * Shows the feedback screen as a navigation destination: invoke registers the feedback route and
 * back tag through utils, reads the screenName argument from the back stack entry and hands it to
 * feedback.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.feedback
import com.velrovan.frenchenglishbible.view.utils

internal class FeedbackDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.feedback.route)
        utils.setScreenBackCondition("FeedbackScreen")

        // The !! throws if the entry has no arguments bundle, and a missing screenName key reaches
        // feedback as the text "null" rather than a null value.
        val categoryItem = entry.arguments!!.getString("screenName").toString()
        feedback(
            navController,
            mainActivity, categoryItem
        )
    }
}
