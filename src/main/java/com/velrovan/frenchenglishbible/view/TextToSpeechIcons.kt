/*
 * Groups the text-to-speech icons as composable lambdas, so they can be handed straight to any
 * slot that expects a @Composable () -> Unit.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object TextToSpeechIcons {
    /**
     * Each lambda only calls the matching object's invoke operator, so the icon is drawn where the
     * slot is composed.
     */
    internal val playIcon: @Composable () -> Unit = {
        TexttospeechPlayIcon()
    }

    internal val pauseIcon: @Composable () -> Unit = {
        TexttospeechPauseIcon()
    }

    internal val nextIcon: @Composable () -> Unit = {
        TexttospeechNextIcon()
    }

    internal val closeIcon: @Composable () -> Unit = {
        TexttospeechCloseIcon()
    }

    internal val whiteCloseIcon: @Composable () -> Unit = {
        TexttospeechWhiteCloseIcon()
    }
}
