/*
 * Draws the popular-verse category screen for its destination, handing it the activity and
 * controller captured at construction.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.Popularverse.popularverse_category

internal class PopularVerseCategoryRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    /**
     * Without the operator modifier, this must be called as invoke(...) by name. Neither argument
     * is read.
     */
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        popularverse_category(mainActivity, navController)
    }

}
