package com.velrovan.frenchenglishbible.view.nearbychurch

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kotlin.jvm.functions.Function2

/**
 * Address text shown inside the address bubble; the bubble itself is drawn by FavAddressBubble.
 */
class FavAddressBubbleContent(private val isDark: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        // Skip when the inputs are unchanged since the last composition
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2135008017,
                    changed,
                    -1,
                    "com.velrovan.frenchenglishbible.view.nearbychurch.ChruchAddressFor_fav.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (nearbychurchfunctions.kt:3083)"
                )
            }
            // Throws if no favourite is selected, so favSelectedItem must be set before this
            // bubble is composed or recomposed.
            // The 8 dp padding sits inside the bubble, between its edge and the text.
            Text(
                favSelectedItem!!.chruch_address,
                Modifier.padding(8.dp),
                if (isDark) Color.White else Color.Black
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit).invoke(composer, changed)
}
