/*
 * Reads the prayers from a JSON asset and shows them as a list screen and a detail screen. The
 * list navigates to the description route with the tapped item's position appended. The detail
 * screen parses that string back into an index and looks the prayer up in a fresh read of the
 * asset, so both reads must return the prayers in the same order. MiraclePrayers runs through
 * composeScreen with a composer passed by hand, while the detail screen is an ordinary composable.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.nonScaledSp
import org.json.JSONObject

// The prayers of assets/miracle_prayers.json (title, text).
private fun miraclePrayers(mainActivity: MainActivity): List<JSONObject> =
    contentAsset(mainActivity, "miracle_prayers.json").getJSONArray("prayers").objects()

/** The prayers, each opening its text. */
fun MiraclePrayers(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) = composeScreen(composer, changed) {
    // With no keys, remember reads the asset once when this screen enters composition, not on
    // every recomposition.
    val prayers = remember { miraclePrayers(mainActivity) }
    Scaffold(topBar = { TitleBackTopBar(stringResource(R.string.label_miracle_prayers), { navController.popBackStack() }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // The list position becomes the route argument, so the detail screen must find this
            // same prayer at the same index.
            itemsIndexed(prayers) { index, prayer ->
                contentListItem(prayer.getString("title")) { navController.navigate(Screen.description.route + "/$index") }
            }
        }
    }
}

/** The prayer at index, with share. */
@Composable
fun MiraclePrayersDetailed(mainActivity: MainActivity, navController: NavHostController, index: String) {
    // A non-numeric index becomes -1, and getOrNull returns null instead of throwing for that or
    // any out-of-range index, e.g. "7" with five prayers.
    val prayer = remember { miraclePrayers(mainActivity).getOrNull(index.toIntOrNull() ?: -1) }
    // If no prayer was found, the title and text fall back to empty strings and the screen shows a
    // blank page.
    val title = prayer?.getString("title").orEmpty()
    val text = prayer?.getString("text").orEmpty()
    Scaffold(topBar = {
        TitleBackTopBar(title, { navController.popBackStack() }) {
            // The shared text is the title, a blank line, then the body, so title "A" and text "B"
            // share as "A", blank line, "B".
            topBarIcon(Icons.Default.Share, stringResource(R.string.label_share)) { ShareText(mainActivity, "$title\n\n$text", mainActivity) }
        }
    }) { padding ->
        Text(text, Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            fontSize = utils.size18.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular)))
    }
}
