/*
 * Maps menu tile ids to navigation targets and lays out the tiles in a three-column grid used by
 * two screens. MenuTiles reads iconsSettingmenusScreen, which must already be filled, and passes
 * each tapped tile's id to openMenuTile. menuscreenHome adds a settings icon and the popup verse
 * below the tiles. themesixhomeScreen shows only the tiles.
 */
package com.velrovan.frenchenglishbible.view

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.menuScreenHomePopupVerse
import com.velrovan.frenchenglishbible.navigation.Screen

/** Id of the subscription tile in iconsSettingmenusScreen (setUpHome builds it). */
internal const val subscriptionTileId = 19

/** Opens the screen of the menu tile with this id (the ids setUpHome gives its tiles). */
internal fun openMenuTile(mainActivity: MainActivity, navController: NavHostController, id: Int) {
    // Ids with no branch here, such as 11, 14, 15 and 17, do nothing when tapped.
    when (id) {
        1, 2, 6 -> {
            // Set before navigating so the list screen opens on the right testament: id 1 gives 0
            // and id 2 gives 1. For id 6, the current book decides, so booknum 40 gives 1.
            bibleListTestament = if (id == 1) 0 else if (id == 2) 1 else if (utils.booknum.value < 39) 0 else 1
            navController.navigate(Screen.bibleList.route)
        }
        3 -> navController.navigate(Screen.quotes.route)
        4 -> navController.navigate(Screen.videocategory.route)
        // The category id comes from the stored "wallcatid" string. The title goes through
        // Uri.encode so that spaces or slashes in the label cannot split the route; the image
        // screen receives them as categoryid and name.
        5 -> navController.navigate(Screen.imageshow.route + "/" + utils.sharedHelper.getString(mainActivity, "wallcatid") +
                "/" + Uri.encode(mainActivity.getString(R.string.label_wallpapers)))
        7 -> navController.navigate(Screen.daily_verse.route)
        8 -> navController.navigate(Screen.mylib.route)
        9 -> navController.navigate(Screen.CalendarScreen.route)
        10 -> navController.navigate(Screen.alarmHome.route)
        12 -> navController.navigate(Screen.miracelHome.route)
        13 -> navController.navigate(Screen.readingplansearchScreen.route)
        16 -> navController.navigate(Screen.bibleStoryHome.route)
        18 -> navController.navigate(Screen.nearbychurchHome.route)
        // The branch uses the shared constant, so the subscription tile's id and its target cannot
        // drift apart.
        subscriptionTileId -> navController.navigate(Screen.subscription.route)
    }
}

/** The menu's tiles, as iconsSettingmenusScreen holds them, each opening its screen. */
@Composable
internal fun MenuTiles(mainActivity: MainActivity, navController: NavHostController, modifier: Modifier,
                       footer: @Composable () -> Unit = {}) {
    LazyVerticalGrid(GridCells.Fixed(3), modifier.padding(8.dp)) {
        items(iconsSettingmenusScreen) { tile ->
            Card(Modifier.padding(6.dp).clickable { openMenuTile(mainActivity, navController, tile.id) }, elevation = 2.dp) {
                Column(Modifier.fillMaxWidth().padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painterResource(tile.icon), null, Modifier.size(48.dp))
                    Text(tile.text, Modifier.padding(top = 6.dp), textAlign = TextAlign.Center, fontSize = getNonScaledSp(utils.size14))
                }
            }
        }
        // The footer is always added as one full-width item after the tiles, even when it is the
        // empty default.
        item(span = { GridItemSpan(maxLineSpan) }) { footer() }
    }
}

/**
 * The menu: the tiles of iconsSettingmenusScreen (filled when the home screen runs
 * setUpHome), the popup verse image below them, and the settings in the top bar.
 */
@Composable
fun menuscreenHome(navController: NavHostController, mainActivity: MainActivity, demourl: MutableState<String>) {
    // The back arrow pops the stack, and the settings icon in the actions slot opens the settings
    // screen.
    BackTitleScreen(mainActivity.getString(R.string.menu_title), { navController.popBackStack() }, actions = {
        IconButton({ navController.navigate(Screen.newSetting.route) }) {
            Icon(painterResource(R.drawable.setting), mainActivity.getString(R.string.settings_title), tint = Color.White)
        }
    }) { padding ->
        MenuTiles(mainActivity, navController, Modifier.padding(padding)) { menuScreenHomePopupVerse(mainActivity) }
    }
}

/** The home of design six: the menu's tiles under the app's name. */
@Composable
fun themesixhomeScreen(mainActivity: MainActivity, navController: NavHostController) {
    // Unlike menuscreenHome, this screen uses the app's name as its title and has no settings icon
    // and no footer.
    BackTitleScreen(mainActivity.getString(R.string.app_name), { navController.popBackStack() }) { padding ->
        MenuTiles(mainActivity, navController, Modifier.padding(padding))
    }
}
