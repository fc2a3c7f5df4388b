package com.velrovan.frenchenglishbible.view.nearbychurch

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.velrovan.frenchenglishbible.MainActivity

import kotlin.jvm.functions.Function2

/**
 * Phone number text that opens the dial pad when tapped.
 */
class FavPhoneBubbleContent(private val phoneNo: String,private val isDark: Boolean,private val mainActivity: MainActivity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    906668964,
                    changed,
                    -1,
                    "com.velrovan.frenchenglishbible.view.nearbychurch.ChruchAddressFor_fav.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (nearbychurchfunctions.kt:3154)"
                )
            }
            // Shows the same phoneNo that the tap handler dials, so the shown and dialled numbers
            // cannot differ.
            TextKt.Text__4IGK_g(
                phoneNo,
                PaddingKt.padding_3ABfNKs(
                    ClickableKt.`clickable_XHw0xAI$default`(
                        Modifier.Companion,
                        false,
                        null,
                        null,
                        FavPhoneClick(mainActivity, phoneNo),
                        7,
                        null
                    ),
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
                0,
                0,
                131064
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
