package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.frenchenglishbible.view.subscription.SharedTextComponent

/**
 * Row-scoped label like AboutBibleButtonLabel, but opaque white instead of black.
 */
internal val DonateButtonLabel: @Composable RowScope.() -> Unit = {
    SharedTextComponent("Donate", color = Color(0xffffffff))
}
