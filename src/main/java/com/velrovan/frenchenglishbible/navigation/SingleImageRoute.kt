/*
 * Draws one image screen. It stores the image route and the "ImageScreen" back condition in utils,
 * then reads three string arguments from the back-stack entry. It passes them to singleimage along
 * with the activity, controller and composer.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.image.singleimage
import com.velrovan.frenchenglishbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal class SingleImageRoute (
	private val mainActivity: MainActivity,
	private val navController: NavHostController
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int
	) {
		utils.setReadingplanScreenHandler(Screen.singleimage.route)
		utils.setScreenBackCondition("ImageScreen")
		// The "index" argument becomes the category id, "value" becomes the image list and "id"
		// becomes the name. A missing bundle or key turns into the text "null".
		val categoryid = backStackEntry.arguments?.getString("index").toString()
		val imagelist = backStackEntry.arguments?.getString("value").toString()
		val name = backStackEntry.arguments?.getString("id").toString()

		singleimage(categoryid,   mainActivity , navController,imagelist,name, composer, 576)
	}
}
