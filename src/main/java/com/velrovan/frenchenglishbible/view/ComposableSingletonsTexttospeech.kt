package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$TexttospeechKt` {
    /**
     * Each lambda is built once when the object loads and reused, so every caller gets the same
     * instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
        TexttospeechPlayIcon()
    }

    internal val lambda_2: @Composable () -> Unit = {
        TexttospeechPauseIcon()
    }

    internal val lambda_3: @Composable () -> Unit = {
        TexttospeechNextIcon()
    }

    internal val lambda_4: @Composable () -> Unit = {
        TexttospeechCloseIcon()
    }

    internal val lambda_5: @Composable () -> Unit = {
        TexttospeechWhiteCloseIcon()
    }
}
