/*
 * Renders the design-5 drawer as a fixed-width, full-height LazyColumn over themefivemenulist.
 * Each entry is a row with the item's icon in its own colours and its label in the shared font
 * state. The scroll position lives in themefiveLazyColumstate, which the caller owns, so it
 * survives recomposition of this list.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerState
import com.velrovan.frenchenglishbible.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Design 5's drawer, the first item of the home row (DrawerItemsBuilder calls it only when
 * utils.APPTHEME is 5): the menu tiles setUpHome puts in themefivemenulist, icon and label.
 */
@Composable
fun drawercontentThemefive(
    mainActivity: MainActivity,
    navController: NavController,
    themeStatusbar: MutableState<Int>,
    fonterFamily: MutableState<FontFamily?>,
    pagerState: PagerState,
    themefiveLazyRowstate: LazyListState,
    themefiveLazyColumstate: LazyListState,
    insidescope: CoroutineScope,
    bookListPopup: MutableTransitionState<Boolean>
) {
    // The width is fixed at 300 dp whatever the screen size, and the height fills the drawer.
    LazyColumn(state = themefiveLazyColumstate, modifier = Modifier.width(300.dp).fillMaxHeight()) {
        // The items come straight from the shared themefivemenulist, so the order is the one
        // setUpHome fills it in.
        items(themefivemenulist) { item ->
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Color.Unspecified keeps the drawable's own colours. The null description marks
                // the icon as decorative for accessibility.
                Icon(painterResource(item.icon), null, Modifier.size(30.dp), tint = Color.Unspecified)
                // fonterFamily may hold null, and the Text then uses its default family.
                Text(item.text, Modifier.padding(start = 16.dp), fontFamily = fonterFamily.value)
            }
        }
    }
}
