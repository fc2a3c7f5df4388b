package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.velrovan.frenchenglishbible.getNonScaledSp

/**
 * Minus sign in white at getNonScaledSp(20); LetterSpacingMinusSign is identical, so change both.
 */
internal val TextSizeMinusSign: @Composable () -> Unit = {
    Text(
        text = "-",
        color = Color.White,
        fontSize = getNonScaledSp(20),
        textAlign = TextAlign.Center
    )
}
