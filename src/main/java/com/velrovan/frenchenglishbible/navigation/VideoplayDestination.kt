/*
 * Plays a video as a navigation destination: invoke registers the videoplay route and back tag
 * through utils, reads index, video_id and category_name1 from the entry's arguments, and passes
 * index and category name to videoplaydemo.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.view.video.videoplaydemo

internal class VideoplayDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.videoplay.route)
        utils.setScreenBackCondition("videoplay")
        // Each !! throws if the entry carries no arguments bundle; absent keys give null, which is
        // passed on unchanged because these values stay nullable.
        val index = entry.arguments!!.getString("index")
        val videoid = entry.arguments!!.getString("video_id")
        val categoryname = entry.arguments!!.getString("category_name1")
        videoplaydemo(mainActivity,navController,index,categoryname)
    }
}
