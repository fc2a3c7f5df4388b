/*
 * Function object for the library destination. It records the mylib route with
 * setReadingplanScreenHandler and "libScreen" with setScreenBackCondition on each call, then draws
 * myLibrary.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.myLibrary
import com.velrovan.frenchenglishbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class MyLibraryRoute(
	private val mainActivity: MainActivity,
	private val navController: NavHostController
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int
	) {
		utils.setReadingplanScreenHandler(Screen.mylib.route)
		utils.setScreenBackCondition("libScreen")
		// The composer is forwarded as received, and the fixed value 72 replaces the changed
		// parameter.
		myLibrary(mainActivity , navController, composer, 72)
	}
}
