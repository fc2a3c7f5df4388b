package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.velrovan.frenchenglishbible.getNonScaledSp

/**
 * Same plus sign as TextSizePlusSign; keep size, colour and alignment matching it.
 */
internal val LetterSpacingPlusSign: @Composable () -> Unit = {
    Text(
        text = "+",
        color = Color.White,
        fontSize = getNonScaledSp(20),
        textAlign = TextAlign.Center
    )
}
