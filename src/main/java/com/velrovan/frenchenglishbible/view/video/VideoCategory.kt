/*
 * Builds the video screens from the videos.json asset. videoCategories parses the asset's
 * categories array on each call, and categoryVideos turns one category's entries into
 * videofavourite records. The category and video-list screens pass ids, names and positions onward
 * in the route. videoSurface plays a file from the app's files/videos folder. videoFavouriteButton
 * writes favourites to the database and drives a one-second heart overlay through a state its
 * caller shares.
 */
package com.velrovan.frenchenglishbible.view.video

import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.Entity.roomEntity.videofavourite
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.composeScreen
import com.velrovan.frenchenglishbible.view.contentAsset
import com.velrovan.frenchenglishbible.view.contentListItem
import com.velrovan.frenchenglishbible.view.objects
import com.velrovan.frenchenglishbible.view.topBarIcon
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.io.File

// The video categories of assets/videos.json, each with its videos (id, title, file).
fun videoCategories(context: Context): List<JSONObject> = contentAsset(context, "videos.json").getJSONArray("categories").objects()

/**
 * A null category, such as an id with no match, gives an empty list; an entry lacking id, title or
 * file makes JSONObject.getString throw.
 */
fun categoryVideos(category: JSONObject?): List<videofavourite> =
    category?.getJSONArray("videos")?.objects().orEmpty().map { videofavourite(it.getString("id"), it.getString("title"), it.getString("file")) }

/** Plays a video through Android's player. The data names the files, looked up in the app's files/videos folder. */
@Composable
fun videoSurface(file: String, modifier: Modifier) {
    // key(file) replaces the view when the file changes, because AndroidView runs its factory only
    // once per instance. onRelease stops playback when the view leaves composition.
    key(file) {
        AndroidView(factory = { context ->
            VideoView(context).apply {
                // The controller is anchored to the VideoView itself, and playback starts as soon
                // as the view is built.
                setMediaController(MediaController(context).also { it.setAnchorView(this) })
                setVideoURI(Uri.fromFile(File(context.filesDir, "videos/$file")))
                start()
            }
        }, modifier, onRelease = { it.stopPlayback() })
    }
}

/** The heart: adds the video to the favourites or takes it out; adding shows the heart overlay for a second. */
@Composable
fun videoFavouriteButton(context: Context, video: videofavourite, favourite: MutableState<Boolean>, heart: MutableState<Boolean>) {
    topBarIcon(if (favourite.value) Icons.Default.Favorite else Icons.Default.FavoriteBorder, stringResource(R.string.favourites)) {
        val dao = BibleDatabase.getDatabase(context).favouriteDao()
        // The current flag picks the operation: a favourite is deleted by video_id, otherwise the
        // record is inserted; then the flag flips.
        if (favourite.value) dao.deleteVideo(video.video_id) else dao.insertVideo(video)
        favourite.value = !favourite.value
        // heart takes the new value, so the overlay appears only after an add, never after a
        // removal.
        heart.value = favourite.value
    }
    // Restarts on every change of heart. One second after heart turns true, it is set back to
    // false, which hides the overlay. A change to false also restarts the effect, which only
    // writes false again.
    LaunchedEffect(heart.value) {
        delay(1000)
        heart.value = false
    }
}

/** The video categories; the heart opens the favourite videos. */
fun videocategory(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) = composeScreen(composer, changed) {
    val categories = remember { videoCategories(mainActivity) }
    Scaffold(topBar = {
        TitleBackTopBar(stringResource(R.string.videos), { navController.popBackStack() }) {
            // Opens the favourites route with both trailing segments set to 0.
            topBarIcon(Icons.Default.Favorite, stringResource(R.string.favourite_videos)) { navController.navigate(Screen.videofav.route + "/0/0") }
        }
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(categories) { category ->
                contentListItem(category.getString("name")) {
                    // The category id and name travel as route segments; the next screen finds its
                    // category again by the id.
                    navController.navigate(Screen.videoshow.route + "/" + category.getString("id") + "/" + category.getString("name"))
                }
            }
        }
    }
}

/** The videos of category categoryId (named categoryName), each opening the player. */
fun video_show(
    navController: NavHostController, mainActivity: MainActivity, categoryId: String?, categoryName: String?,
    composer: Composer, changed: Int
) = composeScreen(composer, changed) {
    // No category with a matching id leaves the list empty, because categoryVideos accepts null.
    val videos = remember { categoryVideos(videoCategories(mainActivity).find { it.getString("id") == categoryId }) }
    Scaffold(topBar = { TitleBackTopBar(categoryName.orEmpty(), { navController.popBackStack() }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Each row passes its position, the video id and the category name; the player looks
            // the video up again by name and position.
            itemsIndexed(videos) { index, video ->
                contentListItem(video.title) { navController.navigate(Screen.videoplay.route + "/$index/${video.video_id}/$categoryName") }
            }
        }
    }
}
