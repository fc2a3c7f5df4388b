/*
 * Reads the image, text-quote and wallpaper categories from assets/images.json and shows them.
 * quotes lists the categories named in settings, and a tap opens singleimage for one category.
 * singleimage pages through the category's items with imageItem, which draws either a drawable or
 * a quote on a background. setImageFavourite adds, removes or only checks the Room favourite for
 * the current item. The share button captures the item through the kapture screenshot controller
 * attached to it.
 */
package com.velrovan.frenchenglishbible.view.image

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.kpstv.compose.kapture.attachController
import com.kpstv.compose.kapture.rememberScreenshotController
import com.velrovan.frenchenglishbible.Entity.roomEntity.imagefavourite
import com.velrovan.frenchenglishbible.Entity.roomEntity.textfavourite
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.nonScaledSp
import com.velrovan.frenchenglishbible.view.composeScreen
import com.velrovan.frenchenglishbible.view.contentAsset
import com.velrovan.frenchenglishbible.view.contentListItem
import com.velrovan.frenchenglishbible.view.drawableNamed
import com.velrovan.frenchenglishbible.view.objects
import com.velrovan.frenchenglishbible.view.ShareImage
import com.velrovan.frenchenglishbible.view.topBarIcon
import com.velrovan.frenchenglishbible.view.utils
import org.json.JSONArray
import org.json.JSONObject

// The image, text-quote and wallpaper categories of assets/images.json. A category holds either
// "images" (drawable names) or "quotes" (text_id, author, text).
fun imageCategory(context: Context, id: String): JSONObject? =
    contentAsset(context, "images.json").getJSONArray("categories").objects().find { it.getString("id") == id }

/**
 * "images" is tried before "quotes". A null category, or one with neither key, yields an empty
 * array, so its length is 0.
 */
fun categoryItems(category: JSONObject?): JSONArray = category?.optJSONArray("images") ?: category?.optJSONArray("quotes") ?: JSONArray()

/** One item of a category: the image, or the text quote on its background. */
@Composable
fun imageItem(context: Context, category: JSONObject?, index: Int, modifier: Modifier) {
    // optJSONObject gives null when there is no quotes array or the index is out of range, so such
    // items take the image branch.
    val quote = category?.optJSONArray("quotes")?.optJSONObject(index)
    if (quote == null) {
        // getString(index) needs an index inside the array, which singleimage checks before
        // calling.
        Image(painterResource(drawableNamed(context, categoryItems(category).getString(index))), null, modifier, contentScale = ContentScale.Fit)
    } else {
        Box(modifier, contentAlignment = Alignment.Center) {
            // The backgrounds cycle by position. With 5 backgrounds, item 7 uses background 2.
            Image(painterResource(utils.verseBackground[index % utils.verseBackground.size]), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            Text(quote.getString("text") + "\n\n- " + quote.getString("author"), Modifier.padding(12.dp), Color.White,
                utils.default_fontSize.nonScaledSp, textAlign = TextAlign.Center)
        }
    }
}

/** Whether the item is a favourite now, after adding it (add) or taking it out. */
private fun setImageFavourite(context: Context, category: JSONObject, index: Int, name: String, add: Boolean?): Boolean {
    val dao = BibleDatabase.getDatabase(context).favouriteDao()
    val quote = category.optJSONArray("quotes")?.optJSONObject(index)
    if (quote != null) {
        val id = quote.getString("text_id")
        // A null add skips the write, so the call only reports the current state.
        when (add) {
            true -> dao.insertText(textfavourite(id, quote.getString("author"), quote.getString("text")))
            false -> dao.deleteText(id)
            null -> {}
        }
        // The result is read back from the table after the write, not taken from add.
        return dao.textFavourites().any { it.text_id == id }
    }
    // Images are favourited by drawable name under the category name passed in.
    val image = categoryItems(category).getString(index)
    when (add) {
        true -> dao.insertImage(imagefavourite(image, name))
        false -> dao.deleteImage(image)
        null -> {}
    }
    // Only favourites filed under this name are searched, so the same image under another category
    // name does not count.
    return dao.imageFavourites(name).any { it.image == image }
}

/** The categories that the "imagecatid", "textcatid" and "wallcatid" settings name. */
fun quotes(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) = composeScreen(composer, changed) {
    val categories = remember {
        // An unset setting gives whatever getString returns for a missing key, which fails to
        // match any id that is a string.
        val ids = listOf("imagecatid", "textcatid", "wallcatid").map { utils.sharedHelper.getString(mainActivity, it) }
        // filter keeps the JSON file's order, not the order of the three settings.
        contentAsset(mainActivity, "images.json").getJSONArray("categories").objects().filter { it.getString("id") in ids }
    }
    Scaffold(topBar = { TitleBackTopBar(stringResource(R.string.quotes), { navController.popBackStack() }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(categories) { category ->
                contentListItem(category.getString("name")) {
                    // The route is imageshow/<id>/<name>, and singleimage receives them as
                    // categoryid and name.
                    navController.navigate(Screen.imageshow.route + "/" + category.getString("id") + "/" + category.getString("name"))
                }
            }
        }
    }
}

/** One item of category categoryid (named name), from position imagelist, with next and previous. */
fun singleimage(
    categoryid: String, mainActivity: MainActivity, navController: NavHostController, imagelist: String, name: String,
    composer: Composer, changed: Int
) = composeScreen(composer, changed) {
    val category = remember { imageCategory(mainActivity, categoryid) }
    // count is recomputed on each recomposition from the remembered category, and it is 0 when the
    // category is missing.
    val count = categoryItems(category).length()
    // A position that is not a number starts at 0.
    val position = remember { mutableStateOf(imagelist.toIntOrNull() ?: 0) }
    // The state is keyed on the position, so stepping to a new item queries that item's favourite
    // state. For example, moving from 2 to 3 reads item 3.
    val favourite = remember(position.value) {
        mutableStateOf(category != null && count > 0 && setImageFavourite(mainActivity, category, position.value, name, null))
    }
    val screenshotController = rememberScreenshotController()
    Scaffold(topBar = {
        TitleBackTopBar(name, { navController.popBackStack() }) {
            // The heart is shown only when there is an item to favourite. Its tap stores the
            // opposite of the current flag and shows what the table then holds.
            if (category != null && count > 0) topBarIcon(if (favourite.value) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                stringResource(R.string.favourites)) {
                favourite.value = setImageFavourite(mainActivity, category, position.value, name, !favourite.value)
            }
            topBarIcon(Icons.Default.Share, stringResource(R.string.label_share)) {
                // Only a successful capture is shared, and the capture covers the item that the
                // controller is attached to.
                screenshotController.captureToBitmap().onSuccess { ShareImage(mainActivity, it) }
            }
        }
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The range check keeps imageItem from reading outside the array.
            if (position.value in 0 until count) {
                imageItem(mainActivity, category, position.value,
                    Modifier.weight(1f).fillMaxWidth().padding(16.dp).attachController(screenshotController))
            }
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                // With 0 items, both buttons are disabled, because 0 > 0 and 0 < -1 are both
                // false.
                TextButton(onClick = { position.value-- }, enabled = position.value > 0) { Text(stringResource(R.string.label_previous)) }
                TextButton(onClick = { position.value++ }, enabled = position.value < count - 1) { Text(stringResource(R.string.label_next)) }
            }
        }
    }
}
