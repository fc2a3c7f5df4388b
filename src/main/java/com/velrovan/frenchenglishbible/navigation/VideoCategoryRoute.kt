/*
 * Draws the video category screen after storing its route and the "videocategory" back condition
 * in utils. Its constructor takes the controller first, the same order in which videocategory
 * receives them.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.view.video.videocategory
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class VideoCategoryRoute (
	private val navController: NavHostController,
	private val mainActivity: MainActivity
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int
	) {
		utils.setReadingplanScreenHandler(Screen.videocategory.route)
		utils.setScreenBackCondition("videocategory")
		// The composer is forwarded with the fixed value 72 in place of the changed value.
		videocategory(   navController, mainActivity, composer, 72)
	}
}
