/*
 * Holds a filled left-arrow icon as reusable composable content.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable

/**
 * A null content description leaves the icon unlabeled for accessibility services.
 */
internal val DonationBackIcon: @Composable () -> Unit = {
    androidx.compose.material.Icon(Icons.Filled.KeyboardArrowLeft, null)
}
