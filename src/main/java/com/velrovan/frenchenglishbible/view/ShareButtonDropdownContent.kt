package com.velrovan.frenchenglishbible.view

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.kpstv.compose.kapture.ScreenshotController
import com.velrovan.frenchenglishbible.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The verse card's share button and its menu. "Share as text" is ShareVerseAction. "Share as
 * image" hides the button and shows the watermark (buttonHider), waits for the button's fade,
 * captures the card through the screenshot controller, then takes ShareVerseAction's flow with the
 * captured bitmap as bitmaptest; the button comes back two seconds later. The share sheet that
 * customShare opens takes the verse from contenttest and the image from bitmaptest.
 */
internal fun shareButtonDropdownContent(
    buttonHider: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    verseShareContent: String,
    coroutineScope: CoroutineScope,
    appBarScreenshotController: ScreenshotController,
    shareReceiveBitmapState: MutableState<Bitmap?>
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Share,
        contentDescription = stringResource(R.string.label_share),
        modifier = Modifier
            .padding(10.dp)
            .size(30.dp)
            .clickable(onClick = OpenDropDown(expanded)),
        tint = Color.White
    )
    DropdownMenu(expanded = expanded.value, onDismissRequest = CloseDropDown(expanded)) {
        DropdownMenuItem(onClick = ShareVerseAction(verseShareContent, expanded)) {
            Text(stringResource(R.string.share_as_text))
        }
        DropdownMenuItem(onClick = {
            CloseDropDown(expanded)()
            coroutineScope.launch {
                buttonHider.value = true
                delay(400)
                appBarScreenshotController.captureToBitmap().onSuccess { bitmap ->
                    shareReceiveBitmapState.value = bitmap
                    ShareVerseAction(verseShareContent, expanded)()
                    bitmaptest = bitmap
                }
                hideShareButtonAfterDelay(buttonHider)
            }
        }) {
            Text(stringResource(R.string.share_as_image))
        }
    }
}
