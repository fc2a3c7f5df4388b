/*
 * Records the fav route and "FavScreen" with utils, then draws favouritequotes with the index
 * argument. The constructor takes navController before mainActivity, the reverse of most routes
 * here, so the argument order matters when building it.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.image.favouritequotes
import com.velrovan.frenchenglishbible.view.utils

internal class FavouriteQuotesRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.fav.route)
        utils.setScreenBackCondition("FavScreen")
        // The !! throws a NullPointerException when the entry has no arguments bundle at all. A
        // bundle without an index still yields the string "null".
        val favindex= it.arguments!!.getString("index").toString()
        favouritequotes(navController,mainActivity,favindex)
    }
}
