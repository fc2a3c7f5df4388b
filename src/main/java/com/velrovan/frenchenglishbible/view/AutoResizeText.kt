package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text that starts at fontSize, at most fontSizeRange.max, and shrinks by 1 sp per layout while it
 * overflows the space it is given, down to fontSizeRange.min. It is drawn only once it fits (or
 * has reached the minimum), so the sizes tried on the way are not seen.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color,
    fontFamily: FontFamily,
    textAlign: TextAlign,
    fontSize: TextUnit,
    style: TextStyle
) {
    var textSize by remember(text, fontSize) { mutableStateOf(minOf(fontSize.value, fontSizeRange.max.value)) }
    var readyToDraw by remember(text, fontSize) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = textSize.sp,
        fontFamily = fontFamily,
        textAlign = textAlign,
        style = style,
        onTextLayout = { result ->
            if ((result.didOverflowHeight || result.didOverflowWidth) && textSize > fontSizeRange.min.value) {
                textSize = maxOf(fontSizeRange.min.value, textSize - 1f)
            } else {
                readyToDraw = true
            }
        }
    )
}
