/*
 * Draws the favourite's distance as padded text inside the distance bubble, white when isDark is
 * set and black otherwise. It reads the shared favSelectedItem on every composition. When the
 * stored distance equals "0.0", it emits no text and the bubble is left empty.
 */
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

class FavDistanceBubbleContent(private val isDark: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        // Skip when the inputs are unchanged since the last composition
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2063817928,
                    changed,
                    -1,
                    "com.velrovan.frenchenglishbible.view.nearbychurch.ChruchAddressFor_fav.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (nearbychurchfunctions.kt:3114)"
                )
            }
            // A stored distance of "0.0" is not shown
            if ((favSelectedItem?.distance ?: "0") != "0.0") {
                // A distance of 2.5 is shown as " 2.5 km from your location", including the
                // leading space. The 8 dp padding keeps the text away from the bubble's edge.
                Text(
                    " ${favSelectedItem?.distance} km from your location",
                    Modifier.padding(8.dp),
                    if (isDark) Color.White else Color.Black
                )
            }
            // The trace end is guarded the same way as the start, so the two stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit).invoke(composer, changed)
}
