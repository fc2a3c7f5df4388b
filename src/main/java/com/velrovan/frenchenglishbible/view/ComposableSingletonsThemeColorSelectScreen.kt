package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$ThemeColorSelectScreenKt` {
    /**
     * Single shared instance; callers receive the same lambda object every time.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ThemeColorSelectBackIcon()
    }
}
