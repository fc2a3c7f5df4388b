/*
 * Renders one entry of a lazy list of verse-decoration actions: a card holding a tinted icon above
 * a centered caption, where tapping the entry hands the entry's icon resource id to
 * onClickDecorationMenu. The class serves as the four-argument item function a lazy list calls
 * with its item scope, the index, the composer and change flags, and invoke forwards all four to
 * the stored composable lambda. The card size depends on utils.isTabDevice(mainActivity). Icon
 * tints are read at composition time from bookmark_button and colorforNoteUpdateIcon.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R

internal class HighlightColorItemContent(private val items: List<bottompopup>,
                                            private val onClickDecorationMenu: Function1<Int, Unit>,
                                            private val dirtyFlags: Int,
                                            private val mainActivity: MainActivity): Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The index must lie within items. The item's icons value serves both as the drawable to paint
     * and as the id sent to the click callback, so the menu tells actions apart by icon resource.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        val columnModifier = Modifier
            .padding(10.dp)
            .noRippleClickable(remember(onClickDecorationMenu, item) {
                { onClickDecorationMenu(item.icons) }
            })
        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The card is 60 dp on devices utils.isTabDevice accepts and 40 dp otherwise.
            Card(
                modifier = Modifier.size(if (utils.isTabDevice(mainActivity)) 60.dp else 40.dp),
                shape = RoundedCornerShape(8.dp),
                elevation = 6.dp
            ) {
                val icon = item.icons
                Icon(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.padding(8.dp),
                    tint = when (icon) {
                        // Share and copy get the same grey as the else branch.
                        R.drawable.share -> Color(0xFF4D4D4D)
                        R.drawable.n_copy -> Color(0xFF4D4D4D)
                        // Bookmarked verses show a green bookmark icon
                        R.drawable.n_bookmark -> if (bookmark_button.value) Color.Green else Color(0xFF4D4D4D)
                        // White counts as no note color and falls back to the grey. Any other
                        // color is shown as is, so Color.Yellow gives a yellow notes icon.
                        R.drawable.n_notes -> if (colorforNoteUpdateIcon == Color.White) Color(0xFF4D4D4D) else colorforNoteUpdateIcon
                        else -> Color(0xFF4D4D4D)
                    }
                )
            }
            // The caption sits 6 dp below the card because of the column's spacedBy arrangement.
            Text(text = item.text,
                style = TextStyle(
                    color = Color(0xFF929292),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.regular)),
                    textAlign = TextAlign.Center
                ))
        }
    }

    // A composable lambda takes the composer and its change flags as trailing arguments
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }
}
