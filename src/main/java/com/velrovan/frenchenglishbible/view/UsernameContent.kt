/*
 * Builds the content lambda for an account card's single-line text field bound to loginUsername,
 * with each keystroke written straight back to that state. The Done action hides the keyboard
 * through the controller, which may be null. The field is taller on tablets. passorOtpF gates
 * editing, so once the mode leaves 0 the field keeps showing the entered value but cannot be
 * changed. The placeholder string is looked up through the activity's resources on each
 * composition.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.nonScaledSp

/**
 * A card's text field: the e-mail of the login popup, or another field of the register form by its
 * placeholder. It can be edited only in mode 0, so the address stays the one a code went to.
 */
fun usernameContent(
    mainActivity: MainActivity,
    keyboardController: SoftwareKeyboardController?,
    loginUsername: MutableState<String>,
    passorOtpF: MutableState<Int>,
    placeholder: Int = R.string.account_email,
): @Composable () -> Unit = {
    Column(Modifier.height(IntrinsicSize.Min)) {
        // The field takes all of the Column's weight inside an intrinsic-minimum height, so the
        // Column is as tall as the field: 70 dp when utils.isTabDevice is true, 60 dp otherwise.
        // The indicator colours are transparent in every state, so no underline shows.
        TextField(
            value = loginUsername.value,
            onValueChange = { loginUsername.value = it },
            modifier = Modifier.weight(1f).height(if (utils.isTabDevice(mainActivity)) 70.dp else 60.dp),
            enabled = passorOtpF.value == 0,
            textStyle = TextStyle(fontSize = 20.nonScaledSp, fontFamily = FontFamily(Font(R.font.regular))),
            placeholder = { Text(mainActivity.resources.getString(placeholder)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                textColor = Color.Gray,
                backgroundColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
        )
    }
}
