/*
 * Draws the product favourites screen, passing on only the navigation controller given at
 * construction. The scope and back-stack entry arguments go unused.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.view.bibleProduct.ProductFavourite

internal class ProductFavouriteRoute(
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        ProductFavourite(this.navController)
    }

}
