/*
 * Lists the stored favourite videos and plays the selected one in a black box above the list. The
 * list is read from the database once, when the screen enters composition. selected holds the
 * index of the playing entry. heart is shared between the favourite button and the overlay that
 * the button triggers.
 */
package com.velrovan.frenchenglishbible.view.video

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.Entity.roomEntity.videofavourite
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.view.contentListItem

/** The favourite videos: the chosen one plays above the list, with its heart. */
@Composable
fun favvideoplaydemo(mainActivity: MainActivity, navController: NavHostController) {
    // Read once, so a video taken out of the favourites here stays in the list until the screen is
    // opened again.
    val favourites = remember { BibleDatabase.getDatabase(mainActivity).favouriteDao().videoFavourites() }
    val selected = remember { mutableStateOf(0) }
    val heart = remember { mutableStateOf(false) }
    Scaffold(topBar = { TitleBackTopBar(stringResource(R.string.favourite_videos), { navController.popBackStack() }) }) { padding ->
        Column(Modifier.padding(padding)) {
            // An empty list, or an index past its end, shows the no-favourites text instead of a
            // player.
            val video = favourites.getOrNull(selected.value)
            if (video == null) Text(stringResource(R.string.no_favourites), Modifier.padding(16.dp))
            else favouritePlayer(mainActivity, video, heart)
            LazyColumn {
                itemsIndexed(favourites) { index, item -> contentListItem(item.title) { selected.value = index } }
            }
        }
    }
}

/**
 * Stacks three layers in a 240 dp black box: the video, the heart overlay above it, and the
 * favourite button in the top-right corner.
 */
@Composable
private fun favouritePlayer(mainActivity: MainActivity, video: videofavourite, heart: MutableState<Boolean>) {
    // Starts true because every video here comes from the favourites; keyed on video, so picking
    // another entry resets it.
    val favourite = remember(video) { mutableStateOf(true) }
    Box(Modifier.fillMaxWidth().height(240.dp).background(Color.Black)) {
        videoSurface(video.file, Modifier.align(Alignment.Center))
        AnimatedVisibility(heart.value, Modifier.align(Alignment.Center), content = FavvideoplaydemoIcons.heart)
        Box(Modifier.align(Alignment.TopEnd)) { videoFavouriteButton(mainActivity, video, favourite, heart) }
    }
}
