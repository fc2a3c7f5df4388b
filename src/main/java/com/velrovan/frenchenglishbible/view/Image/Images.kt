/*
 * Shows one image category as a two-column grid of square tiles, each opening the single-image
 * screen at its index. imageCategory looks the category up once and remember keeps it.
 * categoryItems of that category gives the cell count, and imageItem draws each cell from the
 * category and its index. All the content runs inside composeScreen, with the composer and changed
 * values passed in.
 */
package com.velrovan.frenchenglishbible.view.Image

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.composeScreen
import com.velrovan.frenchenglishbible.view.image.categoryItems
import com.velrovan.frenchenglishbible.view.image.imageCategory
import com.velrovan.frenchenglishbible.view.image.imageItem
import com.velrovan.frenchenglishbible.view.topBarIcon

/**
 * The items of image category categoryid (named name). The heart opens the favourites: the text
 * quotes for a quotes category, else this category's favourite images.
 */
fun images(mainActivity: MainActivity, navController: NavHostController, categoryid: String, name: String, composer: Composer, changed: Int) =
    composeScreen(composer, changed) {
        // The remember has no key, so the lookup runs only on the first composition and later
        // recompositions reuse its result, even when categoryid is different.
        val category = remember { imageCategory(mainActivity, categoryid) }
        Scaffold(topBar = {
            TitleBackTopBar(name, { navController.popBackStack() }) {
                topBarIcon(Icons.Default.Favorite, stringResource(R.string.favourites)) {
                    // For a null category the safe call gives null, not true, so the wallpaper
                    // favourites route is taken. A category that has a "quotes" key goes to the
                    // fav route with "/0" added.
                    navController.navigate(
                        if (category?.has("quotes") == true) Screen.fav.route + "/0" else Screen.wallapaperfav.route + "/" + name
                    )
                }
            }
        }) { padding ->
            LazyVerticalGrid(GridCells.Fixed(2), Modifier.padding(padding)) {
                // The grid has one cell for each entry that length() reports for
                // categoryItems(category).
                items(categoryItems(category).length()) { index ->
                    imageItem(mainActivity, category, index, Modifier.padding(6.dp).aspectRatio(1f).clickable {
                        // The path carries categoryid, index and name in that order: id "12" and
                        // index 3 give "/12/3/" followed by the name.
                        navController.navigate(Screen.singleimage.route + "/$categoryid/$index/$name")
                    })
                }
            }
        }
    }
