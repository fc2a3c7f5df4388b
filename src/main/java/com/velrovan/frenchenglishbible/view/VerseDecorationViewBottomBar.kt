/*
 * Renders a full-width Dismiss button whose click sets popUpState to 0, the value the popup's
 * owner observes. The button's background comes from the theme color string, and its label size
 * comes from the constructor. invoke passes the composer and change flags straight to the stored
 * composable lambda.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

internal class VerseDecorationViewBottomBar(private  val popUpState: MutableState<Int>,
                                   private  val dirty: Int,
                                    private val theme: String,
                                    private val dismissButtonTextSize: TextUnit
): Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val dismissPopUp = remember(popUpState) { { popUpState.value = 0 } }
        Button(onClick = dismissPopUp, modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .padding(10.dp), shape = RoundedCornerShape(5.dp), colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(android.graphics.Color.parseColor(theme)))) {
            // The label is fixed white bold text, and only its size varies with
            // dismissButtonTextSize.
            Text("Dismiss",
                style = TextStyle(
                    color = Color.White,
                    fontSize = dismissButtonTextSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ))
        }
    }

    // A composable lambda takes the composer and its change flags as trailing arguments
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
