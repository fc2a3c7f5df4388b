/*
 * Records "markasread_list" with utils.setScreenBackCondition, then draws markasread_list with the
 * index argument. This happens every time the route composes, so the call order stays fixed:
 * condition first, screen second.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.bible_story.markasread_list
import com.velrovan.frenchenglishbible.view.utils

internal class BibleStoryMarkAsReadRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        utils.setScreenBackCondition("markasread_list")
        // A missing index reaches markasread_list as the string "null", not as an empty value.
        var favindex= it.arguments?.getString("index").toString()
        markasread_list(mainActivity,navController,favindex)
    }
}
