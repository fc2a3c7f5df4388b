/*
 * Supplies three composable content lambdas for a detail screen's buttons: a white left-arrow
 * icon, bold white "Buy Now" text and a white right-arrow icon. Callers place them as content
 * slots. Only buyNow needs a RowScope receiver.
 */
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
 * As an object, each lambda is created once and shared by every caller.
 */
object FavouriteDetailButtons {
    /**
     * A plain no-receiver lambda, so it fits any composable slot.
     */
    internal val leftArrow: @Composable () -> Unit = {
        /* Left arrow icon */
        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = "",
            tint = Color.White
        )
    }

    /**
     * The RowScope receiver means this can only be invoked where a RowScope is available, such as
     * a Material Button's content lambda.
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
