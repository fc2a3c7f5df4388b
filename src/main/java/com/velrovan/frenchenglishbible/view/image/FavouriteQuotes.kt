/*
 * Shows the favourite text quotes from the Room favouriteDao as tappable cards over background
 * images. The favourites are read once, turned into a state list of utils.Companion.verse items,
 * and kept in remembered Ref holders. Each card's click handler is a PlayVerseAction built from
 * the media player, the selection holder, the card's index and both lists. The selected card gets
 * a bordered frame, and the player is released when the screen leaves composition.
 */
package com.velrovan.frenchenglishbible.view.image

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import android.media.MediaPlayer
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.Entity.roomEntity.textfavourite
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.nonScaledSp
import com.velrovan.frenchenglishbible.view.themeColor
import com.velrovan.frenchenglishbible.view.utils
import kotlin.jvm.internal.Ref

/**
 * The favourite text quotes, each on its background; a tap plays the click sound, selects the
 * quote and moves it to the next background. favindex is the quote selected first.
 */
@Composable
fun favouritequotes(navController: NavHostController, mainActivity: MainActivity, favindex: String) {
    // MediaPlayer.create returns null when it cannot set up the sound. A bare MediaPlayer then
    // stands in, so release always has an object.
    val mediaPlayer = remember { MediaPlayer.create(mainActivity, R.raw.quote_click) ?: MediaPlayer() }
    // The key is Unit, so this effect runs once, and onDispose releases the player when the screen
    // is removed.
    DisposableEffect(Unit) { onDispose { mediaPlayer.release() } }
    val favourites = remember {
        // The table is queried once. The Ref wrapper lets the same holder be passed to every
        // card's click handler.
        Ref.ObjectRef<List<textfavourite>>().apply { element = BibleDatabase.getDatabase(mainActivity).favouriteDao().textFavourites() }
    }
    val tempArray = remember {
        Ref.ObjectRef<SnapshotStateList<utils.Companion.verse>>().apply {
            // Each favourite becomes a verse built from its author, text id and text. A
            // SnapshotStateList lets changes to the list recompose the cards.
            element = favourites.element.map { utils.Companion.verse(it.author, "", it.text_id, it.text, 0) }.toMutableStateList()
        }
    }
    // A value that is not a number becomes -1, which matches no card, so nothing is bordered. "3"
    // borders the fourth card.
    val selectedIndex = remember { Ref.ObjectRef<MutableState<Int>>().apply { element = mutableStateOf(favindex.toIntOrNull() ?: -1) } }
    Scaffold(topBar = { TitleBackTopBar(stringResource(R.string.favourite_quotes), { navController.popBackStack() }) }) { padding ->
        if (tempArray.element.isEmpty()) Text(stringResource(R.string.no_favourites), Modifier.padding(padding).padding(16.dp))
        LazyColumn(Modifier.padding(padding)) {
            // The index is the quote's position in tempArray, and it is what the border check and
            // the click handler compare.
            itemsIndexed(tempArray.element) { index, quote ->
                Card(
                    Modifier.fillMaxWidth().height(180.dp).padding(12.dp, 6.dp)
                        .clickable(onClick = PlayVerseAction(mediaPlayer, selectedIndex, index, tempArray, favourites)),
                    border = if (selectedIndex.element.value == index) BorderStroke(3.dp, themeColor()) else null
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        // The background is looked up by the quote's indeximage field each time
                        // the card is drawn.
                        Image(painterResource(utils.verseBackground[quote.indeximage]), null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
                        // The quote and its author are separated by a blank line. nonScaledSp
                        // keeps the text size fixed whatever the system font scale.
                        Text(quote.text + "\n\n- " + quote.author, Modifier.padding(12.dp), Color.White,
                            utils.default_fontSize.nonScaledSp, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
}
