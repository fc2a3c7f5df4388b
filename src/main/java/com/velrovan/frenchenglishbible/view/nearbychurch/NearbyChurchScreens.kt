/*
 * Lists the churches read from the bundled TSV, then those whose ids are kept under
 * FAVOURITE_CHURCHES. A card tap stores its church in favSelectedItem before navigating, and both
 * detail screens read that global with !!, so they must only be reached through a card.
 * description_page changes the kept ids through setKept; the favourites section is only recomputed
 * when FHomeScreen's remember blocks run again. Both detail screens share ChurchDetails, whose
 * bubbles take the church's phone and landline and the dark-mode flag.
 */
package com.velrovan.frenchenglishbible.view.nearbychurch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.readTsv
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import com.velrovan.frenchenglishbible.view.darkmode
import com.velrovan.frenchenglishbible.view.keptIds
import com.velrovan.frenchenglishbible.view.setKept
import com.velrovan.frenchenglishbible.view.ShareText
import com.velrovan.frenchenglishbible.view.themeColor
import com.velrovan.frenchenglishbible.view.utils

// Preference key of the ids of the churches kept as favourites.
private const val FAVOURITE_CHURCHES = "favourite_churches"

/** The bundled churches (assets/nearbychurch.tsv: id, name, address, distance, phone, landline, description). */
fun nearbyChurches(context: Context): List<FavouriteChurch> =
    readTsv(context, "nearbychurch.tsv").map { FavouriteChurch(it[0], it[1], it[2], it[3], it[4], it[5], it[6]) }

/** The churches with their distance, each opening its description, then the favourites, each opening its details. */
@Composable
fun FHomeScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Each row is mapped by position, so every TSV row needs at least seven columns.
    val churches = remember { nearbyChurches(mainActivity) }
    // Filtering churches keeps file order and drops any kept id that no longer matches a TSV row;
    // e.g. kept {"4","9"} with only id 4 in the file shows one favourite.
    val favourites = remember { keptIds(mainActivity, FAVOURITE_CHURCHES).let { kept -> churches.filter { it.id in kept } } }
    Column(Modifier.fillMaxSize()) {
        TitleBackTopBar(stringResource(R.string.nearby_churches), { navController.popBackStack() })
        LazyColumn(Modifier.fillMaxSize()) {
            // Every church is listed here, favourites included, so a favourite appears twice: once
            // opening its description and once, below, opening its details.
            items(churches) { church -> ChurchCard(mainActivity, church, navController, Screen.nearbychurchDescription.route) }
            // The header and section appear only when at least one kept id matched.
            if (favourites.isNotEmpty()) {
                item {
                    Text(stringResource(R.string.favourite_churches), Modifier.padding(12.dp),
                        fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.size18))
                }
                items(favourites) { church -> ChurchCard(mainActivity, church, navController, Screen.nearbychurchFavDetail.route) }
            }
        }
    }
}

/** The church chosen on FHomeScreen, which can be kept as a favourite from its top bar. */
@Composable
fun description_page(mainActivity: MainActivity, navController: NavHostController) {
    // Throws if this route is opened with no church selected.
    val church = favSelectedItem!!
    // Seeded once from the stored ids; after that, only the button below changes it.
    var kept by remember { mutableStateOf(church.id in keptIds(mainActivity, FAVOURITE_CHURCHES)) }
    Column(Modifier.fillMaxSize()) {
        TitleBackTopBar(church.chruch_name, { navController.popBackStack() }, { DescriptionPageBackIcon() }) {
            // kept is flipped first, so setKept stores the new value: tapping an unkept church
            // stores true.
            IconButton(onClick = { kept = !kept; setKept(mainActivity, FAVOURITE_CHURCHES, church.id, kept) }) {
                Icon(if (kept) Icons.Default.Favorite else Icons.Default.FavoriteBorder, stringResource(R.string.favourite_churches))
            }
        }
        ChurchDetails(mainActivity, church)
    }
}

/** A favourite church's details. */
@Composable
fun nearbychurchDescriptionFromMyLib(mainActivity: MainActivity, navController: NavHostController) {
    val church = favSelectedItem!!
    Column(Modifier.fillMaxSize()) {
        // Same details as description_page, but with only the back action and its own back icon,
        // so no favourite toggle.
        TitleBackTopBar(church.chruch_name, { navController.popBackStack() }, { DescriptionFromMyLibBackIcon() })
        ChurchDetails(mainActivity, church)
    }
}

/** A church's name, address and distance, with its share button; a tap selects it and opens route. */
@Composable
private fun ChurchCard(mainActivity: MainActivity, church: FavouriteChurch, navController: NavHostController, route: String) {
    // The selection is set before navigate, so the destination's !! read finds this church.
    Card(Modifier.fillMaxWidth().padding(8.dp).clickable { favSelectedItem = church; navController.navigate(route) }, elevation = 2.dp) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(church.chruch_name, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.size18))
                Text(church.chruch_address, fontSize = getNonScaledSp(utils.size14))
                // The distance string goes into the resource's format as it is, with no parsing.
                Text(stringResource(R.string.distance_km, church.distance), fontSize = getNonScaledSp(utils.size14))
            }
            IconButton(
                onClick = { ShareText(mainActivity, listOf(church.chruch_name, church.chruch_address, church.phone).joinToString("\n"), mainActivity) },
                modifier = Modifier.background(themeColor(), CircleShape)
            ) { FHomeShareIcon() }
        }
    }
}

/** Address, distance, phone and landline (each opening the dial pad) in bubbles, then the description; favSelectedItem is church. */
@Composable
private fun ChurchDetails(mainActivity: MainActivity, church: FavouriteChurch) {
    // Read once here and passed down, so every bubble and the background use the same mode in one
    // composition.
    val isDark = darkmode.value
    LazyColumn(Modifier.fillMaxSize().background(if (isDark) Color.Black else Color(0xFFF6F6F6)).padding(8.dp)) {
        // The address and distance bubbles get only isDark and no church, which is why the doc
        // comment requires favSelectedItem to be this church.
        item { Box(Modifier.padding(4.dp)) { FavAddressBubble(isDark).invoke(this, Modifier.fillMaxWidth(), currentComposer, 0) } }
        item { Box(Modifier.padding(4.dp)) { FavDistanceBubble(isDark).invoke(this, Modifier.fillMaxWidth(), currentComposer, 0) } }
        item {
            Box(Modifier.padding(4.dp)) {
                FavPhoneBubble(church.phone, isDark, mainActivity).invoke(this, Modifier.fillMaxWidth(), currentComposer, 0)
            }
        }
        item {
            // The outer 4dp padding lies outside the click area, and the inner 8dp padding lies
            // inside it.
            Text(church.landline, Modifier.fillMaxWidth().padding(4.dp).clickable(onClick = FavLandlineClick(mainActivity, church.landline)).padding(8.dp),
                if (isDark) Color.White else Color.Black)
        }
        // this@item passes the item's LazyItemScope, since inside Box, this would be the BoxScope.
        item { Box(Modifier.padding(8.dp)) { AboutusScreenForFavItem(mainActivity, isDark).invoke(this@item, currentComposer, 0) } }
    }
}
