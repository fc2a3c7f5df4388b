/*
 * Renders one slot of the colour picker row: the string at the given index is parsed as a colour
 * and shown as a tappable circle that applies that colour to the verse given by booknum, chapernum
 * and verseIndex. Change bits for the item scope and the index decide whether the slot is redrawn
 * or skipped, and nothing is drawn while ticksetter holds a null or empty value.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.viewModel.verseColorSaver_viewModel
import kotlinx.coroutines.CoroutineScope

internal class VerseColorItemContent (
    private val items: List<String>,
    private val scope: CoroutineScope,
    private val booknum: Int,
    private val chapernum: Int,
    private val verseIndex: Int,
    private val model: verseColorSaver_viewModel,
    private val activity: MainActivity
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) = (@Composable {
        var dirty = changed
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        // Bits under mask 14 record whether itemScope changed; if the caller left them empty, they
        // are filled with 4 when it changed and 2 when it did not.
        if (dirty and 14 == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        }
        // Likewise, bits under mask 112 hold the index state: 32 when it changed, 16 when it did
        // not.
        if (dirty and 112 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs the masked value 146: for example, changed 128 plus 2 for an unchanged
        // scope and 16 for an unchanged index gives 146, and the slot keeps its earlier output.
        if (dirty and 731 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            val item: String = items.get(index)
            if (!ticksetter.value.isNullOrEmpty()){
                // parseColor throws IllegalArgumentException for a string it cannot read, so every
                // entry must be a valid colour string.
                val color = Color(android.graphics.Color.parseColor(item))
                // Clickable comes before size, so taps cover the full 65 dp, while the 10 dp
                // padding shrinks the drawn circle to 45 dp.
                Card(
                    modifier = Modifier
                        .clickable(
                            onClick = ApplyVerseColorAction(
                                scope, booknum, chapernum, verseIndex, item, model, activity
                            )
                        )
                        .size(65.dp)
                        .padding(10.dp),
                    shape = CircleShape,
                    backgroundColor = color,
                    content = { CheckIconContent(item)() }
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit).invoke(composer, 0)
}
