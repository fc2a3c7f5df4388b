/*
 * Shows the Bible story home screen as a navigation destination. It holds the controller and
 * activity from construction and hands both on each time it is composed.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.bible_story.bibleStoryHomeScreen

/**
 * Constructor order is controller then activity, unlike the sibling routes, matching
 * bibleStoryHomeScreen's own argument order.
 */
internal class BibleStoryHomeRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
    /**
     * The scope and back-stack entry are never read, so this destination takes no route arguments
     * and no state from the entry.
     */
    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ){
        bibleStoryHomeScreen(navController, mainActivity)
    }
}
