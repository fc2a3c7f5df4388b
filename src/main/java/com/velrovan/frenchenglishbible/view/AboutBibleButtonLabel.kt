/*
 * Supplies the black "About Bible" text as reusable row content for a button-like composable.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.frenchenglishbible.view.subscription.SharedTextComponent

/**
 * Opaque black (alpha ff) sets it apart from DonateButtonLabel's white text.
 */
internal val AboutBibleButtonLabel: @Composable RowScope.() -> Unit = {
    SharedTextComponent("About Bible", color = Color(0xff000000))
}
