/*
 * Plays one video full screen on black, with its title, a favourite heart, a report button and a
 * close button. The video is found again in the catalogue by category name and list position. Its
 * favourite flag is seeded from the stored favourites. The report flag opens a dialog whose Report
 * action goes to the feedback screen, with this player's route appended.
 */
package com.velrovan.frenchenglishbible.view.video

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.topBarIcon

/**
 * The player of video index of the category named categoryname, with the heart, the report
 * dialog (Report opens the feedback screen) and the close button.
 */
@Composable
fun videoplaydemo(mainActivity: MainActivity, navController: NavHostController, index: String?, categoryname: String?) {
    // index is a list position: null or non-numeric gives 0, and a position past the end gives a
    // null video.
    val video = remember {
        categoryVideos(videoCategories(mainActivity).find { it.getString("name") == categoryname }).getOrNull(index?.toIntOrNull() ?: 0)
    }
    // True when a stored favourite shares this video's video_id; read once on entry.
    val favourite = remember {
        mutableStateOf(BibleDatabase.getDatabase(mainActivity).favouriteDao().videoFavourites().any { it.video_id == video?.video_id })
    }
    val heart = remember { mutableStateOf(false) }
    val report = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // Without a video only the report and close buttons remain, since the surface, title and
        // heart button all need one.
        if (video != null) {
            videoSurface(video.file, Modifier.align(Alignment.Center))
            Text(video.title, Modifier.align(Alignment.BottomStart).padding(16.dp), Color.White)
        }
        // Declared after the surface, so the heart draws over the video; the control row comes
        // later still and sits on top.
        AnimatedVisibility(heart.value, Modifier.align(Alignment.Center), content = VideoplaydemoParts.heart)
        Row(Modifier.align(Alignment.TopEnd).padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            if (video != null) videoFavouriteButton(mainActivity, video, favourite, heart)
            topBarIcon(Icons.Default.Warning, stringResource(R.string.label_report)) { report.value = true }
            // The clickable Box supplies the tap; closeButton itself only draws the grey circle
            // with its cross.
            Box(Modifier.clickable { navController.popBackStack() }) { VideoplaydemoParts.closeButton() }
        }
    }
    // Dismissing or either button clears the flag. Report clears it before navigating, so the
    // dialog is gone on return.
    if (report.value) {
        AlertDialog(
            onDismissRequest = { report.value = false },
            text = { Text(stringResource(R.string.report_video)) },
            confirmButton = {
                TextButton(onClick = {
                    report.value = false
                    navController.navigate(Screen.feedback.route + "/" + Screen.videoplay.route)
                }, content = VideoplaydemoParts.reportLabel)
            },
            dismissButton = { TextButton(onClick = { report.value = false }, content = VideoplaydemoParts.cancelLabel) }
        )
    }
}
