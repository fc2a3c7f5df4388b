package com.velrovan.frenchenglishbible.view.bibleProduct

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.view.utils

/**
 * The same three entries as FavouriteDetailButtons, held separately, so an edit to
 * one object does not change the other.
 */
object ProductDetailsButtons {
    internal val leftArrow: @Composable () -> Unit = {
        /* Left arrow icon */
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = "",
            tint = Color.White
        )
    }

    /**
     * It needs a RowScope receiver, so it fits only row-scoped slots such as button content.
     */
    internal val buyNow: @Composable RowScope.() -> Unit = {
        /* “Buy Now” button text */
        Text(
            text       = "Buy Now",
            color      = Color.White,
            fontSize   = getNonScaledSp(utils.size12to17),
            fontWeight = FontWeight.Bold
        )
    }

    /* Right arrow icon */
    internal val rightArrow: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "",
            tint = Color.White
        )
    }
}
