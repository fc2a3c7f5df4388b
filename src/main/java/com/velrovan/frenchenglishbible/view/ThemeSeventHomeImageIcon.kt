/*
 * Draws the ic_baseline_image_24 drawable as a white-tinted icon.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.frenchenglishbible.R

@Suppress("ktlint:standard:property-naming")
internal object ThemeSeventHomeImageIcon {
    @Composable
    operator fun invoke() {
        // painterResource loads the drawable. With no size modifier, the icon keeps the drawable's
        // intrinsic size.
        Icon(painterResource(R.drawable.ic_baseline_image_24), "",
            tint = Color.White)
    }
}
