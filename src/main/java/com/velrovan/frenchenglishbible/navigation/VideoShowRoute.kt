/*
 * Opens the video list for one category. After storing the videoshow route and back condition in
 * utils, it passes the category id and name from the back-stack entry to video_show, along with
 * the controller, activity and composer.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.view.video.video_show
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class VideoShowRoute (
	private val navController: NavHostController,
	private val mainActivity: MainActivity
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int
	) {
		utils.setReadingplanScreenHandler(Screen.videoshow.route)
		utils.setScreenBackCondition("videoshow")
		// The !! throws NullPointerException when the entry has no arguments bundle. A missing key
		// is not turned into text and reaches video_show as null; the composer goes on with the
		// fixed value 72.
		video_show( navController, mainActivity, backStackEntry.arguments!!.getString("category_id"), backStackEntry.arguments!!.getString(
			"category_name"), composer, 72)
	}
}
