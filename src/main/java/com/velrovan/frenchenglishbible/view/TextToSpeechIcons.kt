package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object TextToSpeechIcons {
    /**
     * Each lambda is built once when the object loads and reused, so every caller gets the same
     * instance.
     */
    internal val playIcon: @Composable () -> Unit = {
        TexttospeechLambda1()
    }

    internal val pauseIcon: @Composable () -> Unit = {
        TexttospeechLambda2()
    }

    internal val nextIcon: @Composable () -> Unit = {
        TexttospeechLambda3()
    }

    internal val closeIcon: @Composable () -> Unit = {
        TexttospeechLambda4()
    }

    internal val whiteCloseIcon: @Composable () -> Unit = {
        TexttospeechLambda5()
    }
}
