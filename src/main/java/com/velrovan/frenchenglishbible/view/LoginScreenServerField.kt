/*
 * Renders the login screen's secret-entry text field inside a caller's column, bound to state that
 * the other login handlers also read. Whatever is typed goes into confirmPassword. otpStep only
 * picks the placeholder label, and passwordVisible drives both the eye icon and whether characters
 * are masked. The IME Done action hides the soft keyboard through the optional controller.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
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
 * Holds no state of its own: every value it shows or changes lives in the MutableState objects
 * passed in. Those same instances must therefore be shared with the submit and OTP handlers so
 * their reads see what is typed here.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
internal class LoginScreenServerField(private val thisColumn: ColumnScope,
                                      private val mainActivity: MainActivity,
                                      private val keyboardController: SoftwareKeyboardController?,
                                      private val confirmPassword: MutableState<String>,
                                      private val passwordVisible: MutableState<Boolean>,
                                      private val otpStep: MutableState<Int>
) {
    /**
     * Runs its body with thisColumn as receiver, which is what brings ColumnScope's
     * Modifier.weight into scope for the field below.
     */
    @Composable
    operator fun invoke() = with(thisColumn) {

        // Height is 70 dp when utils.isTabDevice returns true for the activity, otherwise 60 dp.
        // The placeholder reads OTP only while otpStep is 1. For every other step, including 3 and
        // 4, it reads Password, yet the same confirmPassword state holds whichever is typed.
        TextField(
            value = confirmPassword.value,
            onValueChange = {
                confirmPassword.value = it
            },
            modifier = Modifier
                .weight(1f)
                .height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp),
            singleLine = false,
            textStyle = TextStyle(fontSize = 20.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular))),
            placeholder = { Text(if (otpStep.value == 1) "OTP" else "Password") },
            trailingIcon = {
                val image =
                    if (passwordVisible.value) R.drawable.hide else R.drawable.show
                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                    // The icon follows the current visibility: hide while text is shown, show
                    // while it is masked. Tapping flips passwordVisible, which recomposes both
                    // this icon and the visualTransformation choice below.
                    Image(
                        painterResource(id = image),
                        "Password Visibility",
                        Modifier.size(24.dp)
                    )
                }
            },
            isError = false,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
            maxLines = 1,
            interactionSource = source,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Gray,
                disabledTextColor = Color.Transparent,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent

            ),
        )
    }
}
