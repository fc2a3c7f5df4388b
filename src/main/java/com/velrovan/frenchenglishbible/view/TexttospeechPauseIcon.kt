/*
 * Draws the player's pause icon in blue with a localized description; TextToSpeechPlayer shows it,
 * through TextToSpeechIcons.pauseIcon, while its playing state is true.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velrovan.frenchenglishbible.R

@Suppress("ktlint:standard:property-naming")
internal object TexttospeechPauseIcon {
    /**
     * The hex colour is parsed again on every recomposition.
     */
    @Composable
    operator fun invoke() {
        // The pause button, shown in place of play while the player reads.
        Icon(Icons.Default.Pause, stringResource(R.string.tts_pause),
            tint = Color(android.graphics.Color.parseColor("#59A1D8")))
    }
}
