/*
 * Draws the search drawable as a decorative white icon in a fixed 30 dp square.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.R

@Suppress("ktlint:standard:property-naming")
internal object ThemeSeventHomeSearchIcon {
    @Composable
    operator fun invoke() {
        // It uses the same 30 dp size and white tint as the Home icon, and the tint overrides the
        // drawable's own colors.
        Icon(painterResource(R.drawable.search), null, Modifier.size(30.dp),
            Color.White)
    }
}
