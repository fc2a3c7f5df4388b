/*
 * Function object for the images destination that takes the scope, entry, composer and changed
 * flags. Before drawing images, it records the imageshow route both with setFindPrevious_Screen
 * and with setReadingplanScreenHandler, and records "ImageScreen" as the back condition.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.Image.images
import com.velrovan.frenchenglishbible.view.image.setFindPrevious_Screen
import com.velrovan.frenchenglishbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class ImagesRoute (
	private val mainActivity: MainActivity,
	private val navController: NavHostController
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int
	) {
		setFindPrevious_Screen(Screen.imageshow.route)
		utils.setReadingplanScreenHandler(Screen.imageshow.route)
		utils.setScreenBackCondition("ImageScreen")
		// The category id and name come from the imagecategoryid and imagecategoryname arguments.
		// A missing one becomes the string "null".
		val categoryid = backStackEntry.arguments?.getString("imagecategoryid").toString()
		val name = backStackEntry.arguments?.getString("imagecategoryname").toString()

		// The composer is forwarded unchanged, while the fixed value 72 replaces the changed flags
		// given to invoke.
		images(mainActivity , navController,categoryid,name, composer, 72)
	}
}
