/*
 * Draws the product home screen with the stored navigation controller. It reads no route arguments
 * and keeps no other state.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.view.bibleProduct.ProductHome

internal class ProductHomeRoute(
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        ProductHome(this.navController)
    }

}
