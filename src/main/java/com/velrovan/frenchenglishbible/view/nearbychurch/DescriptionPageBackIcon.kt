/*
 * Draws the "previous" drawable as a white-tinted Material icon; it takes no parameters.
 */
package com.velrovan.frenchenglishbible.view.nearbychurch

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.frenchenglishbible.R

@Composable
fun DescriptionPageBackIcon() {
    // The bare Modifier adds nothing, so size comes from Icon's defaults.
    Icon(
        painter = painterResource(id = R.drawable.previous),
        contentDescription = " ",
        modifier = Modifier,
        tint = Color.White,
    )

}
