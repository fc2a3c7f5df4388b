/*
 * Draws biblestory_mylibrary with the activity and controller held since construction. No
 * back-stack argument is read, and no utils state is set before the screen appears.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.bible_story.biblestory_mylibrary

internal class BibleStoryMyLibraryRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
             biblestory_mylibrary(mainActivity,navController)
    }
}
