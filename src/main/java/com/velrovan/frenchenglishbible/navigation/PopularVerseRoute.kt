/*
 * Draws the popular-verse list for one category. It takes the category id and name from the
 * destination's arguments and passes them on with the activity and controller.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.Popularverse.popularverse

internal class PopularVerseRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // If the arguments bundle or the key is missing, toString on the null gives the text
        // "null", and popularverse receives that as the id.
        val cateId = it.arguments?.getString("category").toString()
        val cateName = it.arguments?.getString("categoryname").toString()
        popularverse(mainActivity, navController, cateId, cateName)
    }

}
