/*
 * Draws the favourite video player after storing the videofav route and the "videofavScreen" back
 * condition in utils. It requires the destination to carry arguments, but passes only the activity
 * and controller to favvideoplaydemo.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.view.video.favvideoplaydemo

internal class VideoFavRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ){
        // The utils state is set before the argument checks below, so it changes even when those
        // checks throw.
        utils.setReadingplanScreenHandler(Screen.videofav.route)
        utils.setScreenBackCondition("videofavScreen")

        // The route arguments must be present, but their values are not used here.
        it.arguments!!.getString("videoimage").toString()
        it.arguments!!.getString("id").toString()
        favvideoplaydemo(mainActivity, navController)
    }
}
