/*
 * Draws the product details screen, which gets only the navigation controller. The route holds no
 * activity, and it does not read the scope or entry passed in.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.view.bibleProduct.ProductDetails

internal class ProductDetailsRoute(
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        ProductDetails(this.navController)
    }

}
