/*
 * Draws a drawable resource as an icon; the description is what accessibility services announce,
 * and image must be a valid drawable id.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal class ConfirmPasswordVisibilityIcon(
    private val image: Int,
    private val description: String,
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = image),
            contentDescription = description
        )
    }
}
