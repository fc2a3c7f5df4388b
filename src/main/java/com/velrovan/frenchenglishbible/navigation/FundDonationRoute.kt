/*
 * Draws fundDonation with the stored activity and controller. invoke is not declared operator, so
 * a caller must name invoke explicitly rather than use call syntax on the object.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.fundDonation

internal class FundDonationRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        fundDonation(mainActivity, this.navController)
    }

}
