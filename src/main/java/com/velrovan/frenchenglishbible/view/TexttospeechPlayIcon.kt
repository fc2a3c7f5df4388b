/*
 * Draws the player's play icon in blue with a localized description; TextToSpeechPlayer shows it,
 * through TextToSpeechIcons.playIcon, while its playing state is false.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velrovan.frenchenglishbible.R

@Suppress("ktlint:standard:property-naming")
internal object TexttospeechPlayIcon {
    /**
     * Calling the object as TexttospeechPlayIcon() draws the icon.
     */
    @Composable
    operator fun invoke() {
        // The play button of the text-to-speech player, in the player's blue.
        Icon(Icons.Default.PlayArrow, stringResource(R.string.tts_play),
            tint = Color(android.graphics.Color.parseColor("#59A1D8")))
    }
}
