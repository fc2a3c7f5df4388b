/*
 * Function object that records the miracelHome route and "miracleprayerhome" with utils, then
 * draws MiraclePrayers. Unlike the other routes, its activity and controller are public vals, so
 * code holding the object can read them.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.MiraclePrayers
import com.velrovan.frenchenglishbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class MiraclePrayersRoute(
	val mainActivity: MainActivity,
	val navController: NavHostController
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		composableScope: AnimatedContentScope,
		backStackEntry: NavBackStackEntry,
		composer: Composer,
		changed: Int,
	) {
		utils.setReadingplanScreenHandler(Screen.miracelHome.route)
		utils.setScreenBackCondition("miracleprayerhome")
		// The composer given to invoke is forwarded, and the fixed value 72 stands in for the
		// incoming changed flags.
		MiraclePrayers(mainActivity,navController,composer, 72)
	}
}
