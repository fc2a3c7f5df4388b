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

/**
 * Destination content for a single image, fed by three string route arguments.
 */
internal class SingleImageRoute (
	private val mainActivity: MainActivity,
	private val navController: NavHostController
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int
	) {
		utils.setReadingplanScreenHandler(Screen.singleimage.route)
		utils.setScreenBackCondition("ImageScreen")
		// Keys map as index to categoryid, value to imagelist and id to name. A missing key
		// arrives as the text "null", not null.
		val categoryid = p2.arguments?.getString("index").toString()
		val imagelist = p2.arguments?.getString("value").toString()
		val name = p2.arguments?.getString("id").toString()

		singleimage(categoryid,   mainActivity , navController,imagelist,name, p3, 576)
	}
}
