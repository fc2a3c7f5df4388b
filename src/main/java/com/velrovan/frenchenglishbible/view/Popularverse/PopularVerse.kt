/*
 * Shows the popular-verse categories from assets/popular_verses.json, loaded through contentAsset,
 * and the verses of one category. popularverse_category lists each category by name and navigates
 * to the popularverse route with the category's id and name appended as path segments.
 * popularverse receives those values, finds the category by id, and lists its references, each
 * opening the reading screen at that verse. Each screen parses the asset itself inside remember.
 */
package com.velrovan.frenchenglishbible.view.Popularverse

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.bookName
import com.velrovan.frenchenglishbible.view.contentAsset
import com.velrovan.frenchenglishbible.view.contentListItem
import com.velrovan.frenchenglishbible.view.objects
import com.velrovan.frenchenglishbible.view.openVerseAtHome
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import org.json.JSONObject

// The categories of assets/popular_verses.json, each with its verses as [book, chapter, verse] from 0.
private fun popularCategories(mainActivity: MainActivity): List<JSONObject> =
    contentAsset(mainActivity, "popular_verses.json").getJSONArray("categories").objects()

@Composable
fun popularverse_category(mainActivity: MainActivity, navController: NavHostController) {
    // Parsed once while the screen stays in composition; a missing "categories" array makes
    // getJSONArray throw.
    val categories = remember { popularCategories(mainActivity) }
    Scaffold(topBar = { TitleBackTopBar(stringResource(R.string.popular_verses), { navController.popBackStack() }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(categories) { category ->
                contentListItem(category.getString("name")) {
                    // The id picks the category on the next screen, and the name becomes that
                    // screen's title.
                    navController.navigate(Screen.popularverse.route + "/" + category.getString("id") + "/" + category.getString("name"))
                }
            }
        }
    }
}

/** The verses of the category, each opening the reading screen at it. */
@Composable
fun popularverse(mainActivity: MainActivity, navController: NavHostController, category: String, categoryname: String) {
    val verses = remember {
        // An id that matches no category gives null here, so the list below has zero entries.
        val references = popularCategories(mainActivity).find { it.getString("id") == category }?.getJSONArray("verses")
        // The !! holds because List calls the lambda only for a length of at least 1, which
        // requires references to be non-null. Each reference must be an array of three integers.
        List(references?.length() ?: 0) { index -> references!!.getJSONArray(index).let { Triple(it.getInt(0), it.getInt(1), it.getInt(2)) } }
    }
    // ViewModelProvider keyed on the activity returns the same verse_viewModel instance that other
    // callers using this activity get.
    val verModel = remember { ViewModelProvider(mainActivity).get(verse_viewModel::class.java) }
    Scaffold(topBar = { TitleBackTopBar(categoryname, { navController.popBackStack() }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // The destructuring names the triple's parts book, chapter and verse, all counted from
            // 0 as stored in the asset.
            items(verses) { (book, chapter, verse) ->
                contentListItem("${bookName(book)} ${chapter + 1}:${verse + 1}", verModel.getverse(book, chapter, verse)) {
                    openVerseAtHome(navController, book, chapter, verse)
                }
            }
        }
    }
}
