/*
 * Renders the selected favourite church's description as a single Text in a lazy list item. It
 * reads the shared favSelectedItem each time it composes and shows an empty string when nothing is
 * selected. The font size depends on whether utils.TabDevice reports a tablet for MainActivity.
 * The text uses the regular font at weight 400 and is white when isDark is set, black otherwise.
 */
package com.velrovan.frenchenglishbible.view.nearbychurch

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.view.utils

import kotlin.jvm.functions.Function3

class AboutusScreenForFavItem(private val mainActivity: MainActivity,private val isDark: Boolean) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = (@Composable {
        // Skip when the inputs are unchanged since the last composition
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1231930312,
                    changed,
                    -1,
                    "com.velrovan.frenchenglishbible.view.nearbychurch.AboutusScreenFor_Fav.<anonymous>.<anonymous> (nearbychurchfunctions.kt:3952)"
                )
            }
            // With no selection the item renders blank instead of throwing.
            val chruch_description = favSelectedItem?.chruch_description ?: ""
            // Tablets get a larger text size
            val textSize: Int
            if (utils.TabDevice(mainActivity)) {
                // Each branch opens a replaceable group with its own key, so switching between
                // tablet and phone swaps the group instead of reusing the other branch's slots.
                composer.startReplaceableGroup(1311760447)
                textSize = 19
            } else {
                composer.startReplaceableGroup(1311760467)
                textSize = 15
            }
            val sp = getNonScaledSp(
                textSize
            )
            // This single end call closes whichever group was opened above, and the size
            // conversion runs inside that group.
            composer.endReplaceableGroup()
            val family = FontFamily(
                Font(
                    R.font.regular
                )
            )
            val weight = FontWeight(
                400
            )
            val color = if (isDark) Color.White else Color.Black
            Text(
                chruch_description,
                style = TextStyle(
                    color = color,
                    fontSize = sp,
                    fontWeight = weight,
                    fontFamily = family
                )
            )
            // Closes the trace section only when tracing is active, matching the start call above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit).invoke(composer, 0)
}
