/*
 * Trailing icon button whose drawable and spoken description follow the current visibility flag;
 * clicking it flips that flag through ToggleConfirmPasswordVisibility.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.velrovan.frenchenglishbible.R

internal class ConfirmPasswordVisibilityButton(private val passwordVisible: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Both choices read the same flag, so the icon and its description always agree.
        val image =
            if (passwordVisible.value) R.drawable.password_visibile else R.drawable.passwordvisible_hide
        val description =
            if (passwordVisible.value) "Hide password" else "Show password"
        IconButton(
            onClick = remember(passwordVisible) { ToggleConfirmPasswordVisibility(passwordVisible) }
        ) {
            ConfirmPasswordVisibilityIcon(image, description)()
        }
    }
}
