package com.velrovan.frenchenglishbible.view.nearbychurch

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.velrovan.frenchenglishbible.R

@Composable
fun DescriptionFromMyLibBackIcon() {
    // This draws the same drawable with the same tint as DescriptionPageBackIcon, so both icons
    // look identical.
    Icon(
        painter = painterResource(id = R.drawable.previous),
        contentDescription = " ",
        modifier = Modifier,
        tint = Color.White,
    )
}
