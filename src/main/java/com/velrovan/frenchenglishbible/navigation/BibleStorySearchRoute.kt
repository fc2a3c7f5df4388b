/*
 * Draws bibleStorySearchScreen for its destination. Only the activity and navigation controller
 * stored at construction are passed on; the transition scope and back-stack entry are ignored.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.bible_story.bibleStorySearchScreen

internal class BibleStorySearchRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ){
        bibleStorySearchScreen(mainActivity, navController)
    }
}
