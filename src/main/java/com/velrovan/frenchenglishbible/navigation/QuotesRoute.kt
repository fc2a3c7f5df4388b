/*
 * Draws the quotes screen after recording it as the current screen. It is a four-argument function
 * that also receives the Compose composer and a changed flag.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.image.quotes
import com.velrovan.frenchenglishbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class QuotesRoute (
	private val mainActivity: MainActivity,
	private val navController: NavHostController
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int
	) {
		// The route and the "QuotesScreen" back condition are stored in utils on every call,
		// before the screen is drawn.
		utils.setReadingplanScreenHandler(Screen.quotes.route)
		utils.setScreenBackCondition("QuotesScreen")
		// The composer is passed straight through with the fixed value 72. The incoming changed
		// value is not forwarded.
		quotes(mainActivity , navController, composer, 72)
	}
}
