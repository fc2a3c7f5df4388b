/*
 * Renders a single-line text field bound to the shared mobile number state. The field is weighted
 * inside the enclosing column and is taller on tablet devices. Edits go through a remembered
 * change callback, and the Done key hides the software keyboard through
 * RegisterKeyboardHideAction. The composable must be invoked from a composition, and the column
 * scope it holds supplies the weight modifier.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.nonScaledSp

/**
 * Keeps the column scope so that ColumnScope-only modifiers such as weight can be applied outside
 * a Column content lambda.
 */
class RegisterPhoneField(
    private val columnScope: ColumnScope,
    private val mainActivity: MainActivity,
    private val keyboardController: SoftwareKeyboardController?,
    private val mobilenumber: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // Weight 1f makes the field take the remaining column space, and the height is fixed at 70
        // dp on tablets and 60 dp otherwise. The Number keyboard type is only a hint to the
        // keyboard and does not filter the characters entered. Text is gray, and the indicator
        // lines are transparent in every state.
        TextField(
            value = mobilenumber.value,
            onValueChange = remember(mobilenumber) { RegisterMobileNumberChange(mobilenumber) },
            modifier = with(columnScope) { Modifier.weight(1f) }.then(
                Modifier.height(if(utils.isTabDevice(mainActivity)) 70.dp else 60.dp)
            ),
            textStyle = TextStyle(
                fontSize = 20.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.regular))
            ),
            placeholder = {
                Text(
                    text = mainActivity.resources.getString(R.string.p_number_placeholder),
                    color = Color.Gray,
                    fontSize = 20.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.regular)),
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = remember(keyboardController) {
                    // Remembered per controller, so recompositions reuse one action object until
                    // the controller instance changes. Done only hides the keyboard and submits
                    // nothing.
                    RegisterKeyboardHideAction(keyboardController)
                }
            ),
            maxLines = 1,
            interactionSource = source,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Gray,
                disabledTextColor = Color.Transparent,
                backgroundColor = Color(0xFFFFFFFF),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}
