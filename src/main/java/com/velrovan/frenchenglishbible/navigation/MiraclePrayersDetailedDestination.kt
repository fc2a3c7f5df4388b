/*
 * Opens the MiraclePrayersDetailed view as a navigation destination: invoke registers the
 * description route and back tag through utils, then reads the index argument and passes it as
 * text to MiraclePrayersDetailed.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.MiraclePrayersDetailed
import com.velrovan.frenchenglishbible.view.utils

internal class MiraclePrayersDetailedDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.description.route)
        utils.setScreenBackCondition("miracleprayerdescription")
        // With ?. a missing bundle gives null here instead of throwing, and toString below then
        // turns that null into the text "null".
        val index = entry.arguments?.getString("index")
        MiraclePrayersDetailed(
            mainActivity,
            navController,
            index.toString(),

            )
    }
}
