/*
 * Wraps ThemeColorSelectBackIcon in a composable lambda for slots typed @Composable () -> Unit.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ThemeColorSelectIcons {
    internal val backIcon: @Composable () -> Unit = {
        ThemeColorSelectBackIcon()
    }
}
