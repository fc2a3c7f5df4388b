/*
 * Renders a single-line password text field in a Column, with its text and visibility flag held in
 * caller-owned MutableState objects. Typing goes through PasswordValueChange into passwordState.
 * The trailing PasswordVisibilityButton flips passwordVisible, and each change recomposes the
 * field with the new text and masking. Pressing Done hides the keyboard through
 * ConfirmKeyboardDone.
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.nonScaledSp

/**
 * keyboardController may be null, and then Done leaves the keyboard showing.
 */
internal class PasswordFieldContent(
    private val columnScope: ColumnScope,
    private val activity: MainActivity,
    private val keyboardController: SoftwareKeyboardController?,
    private val passwordState: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // weight is reached through columnScope because it exists only for Column children; height
        // then requests 70dp when utils.isTabDevice(activity) is true and 60dp otherwise.
        val modifier = with(columnScope) { Modifier.weight(weight = 1f) }
            .height(
                if (utils.isTabDevice(
                        activity
                    )
                ) 70.dp else 60.dp
            )
        val text = passwordState.value
        // While passwordVisible is false, PasswordVisualTransformation masks each character; None
        // shows the raw text.
        val transformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
        // maxLines = 1 keeps entry on one line, and the remembered callbacks are rebuilt only when
        // their state or controller object changes.
        TextField(
            value = text,
            onValueChange = remember(passwordState) { PasswordValueChange(passwordState) },
            modifier = modifier,
            visualTransformation = transformation,
            textStyle = TextStyle(
                fontFamily = FontFamily(
                    Font(R.font.regular)
                ),
                fontSize = 20.nonScaledSp
            ),
            placeholder = { Text(text = "Password") },
            trailingIcon = { PasswordVisibilityButton(passwordVisible)() },
            maxLines = 1,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = remember(keyboardController) { ConfirmKeyboardDone(keyboardController) }
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Gray,
                disabledTextColor = Color.Transparent,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            interactionSource = source
        )
    }
}
