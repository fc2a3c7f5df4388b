/*
 * Draws the phone number inside the phone bubble as padded text, white when isDark is set and
 * black otherwise. Tapping the text runs FavPhoneClick with the same number, which opens the dial
 * pad through MainActivity. The skip check means the text is only re-emitted when the composer
 * requires it.
 */
package com.velrovan.frenchenglishbible.view.nearbychurch

import androidx.compose.foundation.clickable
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

import com.velrovan.frenchenglishbible.MainActivity

import kotlin.jvm.functions.Function2

class FavPhoneBubbleContent(private val phoneNo: String,private val isDark: Boolean,private val mainActivity: MainActivity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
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
            // clickable comes before padding, so the 8 dp padding around the number is also part
            // of the tap area. The number dialled is always the same string that is displayed.
            Text(
                phoneNo,
                Modifier.clickable(onClick = FavPhoneClick(mainActivity, phoneNo)).padding(8.dp),
                if (isDark) Color.White else Color.Black
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit).invoke(composer, changed)
}
