/*
 * Draws the share drawable as a white-tinted Material icon.
 */
package com.velrovan.frenchenglishbible.view.nearbychurch

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.frenchenglishbible.R

@Composable
fun FHomeShareIcon() {
    // A null contentDescription leaves the icon out of accessibility semantics, treating it as
    // decorative.
    Icon(
        painter = painterResource(id = R.drawable.share),
        contentDescription = null,
        tint = Color.White
    )
}
