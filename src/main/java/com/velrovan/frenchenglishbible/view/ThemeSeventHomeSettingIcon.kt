/*
 * Draws the setting drawable as a white icon at the drawable's intrinsic size.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.frenchenglishbible.R

@Suppress("ktlint:standard:property-naming")
internal object ThemeSeventHomeSettingIcon {
    @Composable
    operator fun invoke() {
        // Unlike the search and read icons, it has no size modifier, and it passes an empty rather
        // than a null description.
        Icon(painterResource(R.drawable.setting),
            "",
            tint = Color.White)
    }
}
