/*
 * Shows the wallpaperfavourite screen as a navigation destination: invoke registers the
 * wallapaperfav route and back tag through utils, reads one argument from the entry and passes it
 * to wallpaperfavourite.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.view.wallpaper.wallpaperfavourite

internal class WallpaperFavDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.wallapaperfav.route)
        utils.setScreenBackCondition("wallapaperfavScreen")
        // The argument is read under the key index and passed on as categoryname; !! throws
        // without a bundle, and a missing key becomes the text "null".
        val categoryname = entry.arguments!!.getString("index").toString()

        wallpaperfavourite(
            navController,
            mainActivity,
            categoryname
        )
    }
}
