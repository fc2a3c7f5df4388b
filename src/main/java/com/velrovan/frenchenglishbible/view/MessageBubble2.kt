package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A rounded bubble in the given colour around the content. The nearby-church Fav*Bubble classes
 * call it with the composer by hand, so it is an ordinary function that runs a composable through
 * that composer. `changed` describes the three parameters, not the bubble, so the bubble is run
 * without it and always recomposes.
 */
@Suppress("UNUSED_PARAMETER")
fun MessageBubble2(modifier: Modifier, color: Color, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    val bubble: @Composable () -> Unit = {
        Surface(modifier, shape = RoundedCornerShape(12.dp), color = color, elevation = 1.dp) {
            content(currentComposer, 0)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (bubble as (Composer, Int) -> Unit).invoke(composer, 0)
}
