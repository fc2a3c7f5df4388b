package com.velrovan.frenchenglishbible.view

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.velrovan.frenchenglishbible.R

/**
 * Trailing icon button whose image and accessibility description match passwordVisible; a click
 * inverts the flag through TogglePasswordVisibility.
 */
internal class PasswordVisibilityButton(private val passwordVisible: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // When the flag is true, the icon and the label "Hide password" offer to mask the text
        // again.
        val image = if (passwordVisible.value) R.drawable.password_visibile else R.drawable.passwordvisible_hide
        val description =
            if (passwordVisible.value) "Hide password" else "Show password"
        IconButton(
            onClick = remember(passwordVisible) { TogglePasswordVisibility(passwordVisible) }
        ) {
            PasswordVisibilityIcon(image, description)()
        }
    }
}
