package com.velrovan.frenchenglishbible.view.nearbychurch

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import kotlin.jvm.functions.Function2

/**
 * Distance line inside the distance bubble. The bubble stays empty when no distance is shown.
 */
class FavDistanceBubbleContent(private val isDark: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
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
                TextKt.Text__4IGK_g(
                    " ${favSelectedItem?.distance} km from your location",
                    PaddingKt.padding_3ABfNKs(
                        Modifier.Companion,
                        Dp.constructor_impl(8.0f)
                    ),
                    if (isDark) Color.White else Color.Black,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    48,
                    0,
                    131064
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
