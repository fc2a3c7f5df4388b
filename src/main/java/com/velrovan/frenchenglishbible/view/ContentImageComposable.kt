/*
 * Draws one full-size, cropped image picked from utils.themeEightVersePopupList by the current
 * imageCount value, so a change to that state, for example from ImageCountCycler, swaps the
 * picture on the next recomposition. Trace markers bracket the drawing only while a trace is
 * running.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

internal class ContentImageComposable(private val imageCount: MutableState<Int>) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) = (@Composable {
        // When the bits of changed masked by 11 equal exactly 2 and the composer is skipping, the
        // group is skipped and the earlier image stays on screen.
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1157931079,
                    changed,
                    -1,
                    "com.velrovan.frenchenglishbible.view.VerseDecorationClass.contentImageView.<anonymous>.<anonymous> (verseReadingView.kt:3244)"
                )
            }
            // The index must lie within the list; imageCount.value is read here, inside
            // composition, so assigning a new value redraws this image.
            Image(
                painter = painterResource(
                    utils.themeEightVersePopupList.get(
                        this.imageCount.value
                    )
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit).invoke(composer, changed)
}
