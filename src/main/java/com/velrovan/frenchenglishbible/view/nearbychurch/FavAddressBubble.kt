/*
 * Supplies the body of a box-scoped slot. It first checks whether the incoming modifier changed
 * and skips recomposition if it has not. Otherwise it draws MessageBubble2 in white and uses
 * FavAddressBubbleContent as the inner content. The isDark flag is passed straight to that content
 * so it can choose its text colour.
 */
package com.velrovan.frenchenglishbible.view.nearbychurch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.velrovan.frenchenglishbible.view.MessageBubble2

import kotlin.jvm.functions.Function4

/**
 * White message bubble around the selected favourite's address. It passes the caller's modifier
 * through to MessageBubble2.
 */
class FavAddressBubble(private val isDark: Boolean) :
    Function4<BoxScope, Modifier, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, modifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // Record whether the modifier changed since the last composition
        if ((dirty and 112) == 0) {
            dirty = dirty or if (composer.changed(modifier)) 32 else 16
        }
        // Skipping needs both an unchanged modifier and a composer that allows it. In any other
        // case the bubble and its address text are emitted again.
        if ((dirty and 721) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1256967011,
                    dirty,
                    -1,
                    "com.velrovan.frenchenglishbible.view.nearbychurch.ChruchAddressFor_fav.<anonymous>.<anonymous>.<anonymous>.<anonymous> (nearbychurchfunctions.kt:3079)"
                )
            }
            // The content object is wrapped by composableLambda and remembered under its key.
            // Shifting the dirty bits right by three hands the modifier's change state to
            // MessageBubble2 as its first argument.
            MessageBubble2(
                modifier,
                Color.Companion.White,
                composableLambda(
                    composer,
                    2135008017,
                    true,
                    FavAddressBubbleContent(isDark)
                ),
                composer,
                dirty shr 3 and 14 or 432
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
