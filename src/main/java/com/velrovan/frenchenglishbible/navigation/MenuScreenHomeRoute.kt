/*
 * Before drawing menuscreenHome, it sets the hamburger menu route, the "Menu" back handler and the
 * "menuscreenHome" back condition, resets the one-time-call flag to false and clears the demo URL.
 * invoke is not operator, and the constructor takes navController first.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.menuscreenHome
import com.velrovan.frenchenglishbible.view.setDemourl
import com.velrovan.frenchenglishbible.view.setOneTimeCall
import com.velrovan.frenchenglishbible.view.utils

internal class MenuScreenHomeRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
    @Composable
    fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.hambarMenuScreen.route)
        utils.setScreenBackHandler("Menu")
        setOneTimeCall(false)
        utils.setScreenBackCondition("menuscreenHome")
        // remember keeps one state object across recompositions of this route. It starts as an
        // empty string, and menuscreenHome receives the state itself rather than its value.
        val demourl = remember { mutableStateOf("") }
        setDemourl("")
        menuscreenHome(this.navController, mainActivity, demourl)
    }

}
