/*
 * Draws the favourite detail screen from the stored navigation controller alone. Nothing is read
 * from the back-stack entry, so the screen gets no route arguments.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.view.bibleProduct.FavouriteDetail

internal class ProductFavouriteDetailRoute(
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        FavouriteDetail(this.navController)
    }

}
