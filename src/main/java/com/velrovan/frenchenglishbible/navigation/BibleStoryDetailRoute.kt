/*
 * Reads five string arguments of the story detail destination from the back-stack entry: qid,
 * index, the sub-category flag, subcatindex and question_version. It then passes them to
 * detailScreen in that order, after the activity and controller.
 */
package com.velrovan.frenchenglishbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.view.bible_story.detailScreen

internal class BibleStoryDetailRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
       // toString on a nullable value turns a missing argument, or an entry with no arguments
       // bundle, into the four-letter string "null" rather than a Kotlin null. For example, no qid
       // gives qid == "null".
       var qid= it.arguments?.getString("qid").toString()
        var index = it.arguments?.getString("index").toString()
        // The key is read with this exact spelling, so the argument must be declared under the
        // same name for a value to arrive.
        var isSubCategoryAvailable = it.arguments?.getString("is_sub_category_avalilable").toString()
        var subCatIndex = it.arguments?.getString("subcatindex").toString()
        var questionVersion = it.arguments?.getString("question_version").toString()
        detailScreen(mainActivity,navController, qid,index,isSubCategoryAvailable,subCatIndex, questionVersion)

    }
}
