/*
 * Draws the ic_baseline_dehaze_24 drawable tinted white.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.frenchenglishbible.R

@Suppress("ktlint:standard:property-naming")
internal object ThemeSeventHomeMenuIcon {
    @Composable
    operator fun invoke() {
        // A null description marks it as decorative. The size comes from the drawable, and the
        // white tint replaces its own colors.
        Icon(painterResource(R.drawable.ic_baseline_dehaze_24), null,
            tint = Color.White)
    }
}
