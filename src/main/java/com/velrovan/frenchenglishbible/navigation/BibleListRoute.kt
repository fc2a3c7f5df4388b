/*
 * Draws bibleListScreen for its destination, using only the activity and navigation controller
 * given at construction. The transition scope and back-stack entry passed to invoke are accepted
 * but not read, so this destination takes no arguments.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.bibleListScreen

internal class BibleListRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ){
        bibleListScreen(mainActivity, navController)
    }
}
