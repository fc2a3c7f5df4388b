/*
 * Records "search_page" with utils.setScreenBackCondition before drawing. It then reads the qid
 * and index arguments and hands both, as strings, to search_page.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.bible_story.search_page
import com.velrovan.frenchenglishbible.view.utils

internal class BibleStorySearchPageRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        utils.setScreenBackCondition("search_page")
       // Either argument that is absent becomes the string "null" through toString.
       var qid= it.arguments?.getString("qid").toString()
       var index = it.arguments?.getString("index").toString()
       search_page(mainActivity,navController,qid,index)
    }
}
