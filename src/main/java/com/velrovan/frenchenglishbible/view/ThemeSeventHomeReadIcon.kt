/*
 * Draws the read drawable at 30 dp, tinted a fixed dark blue rather than the white used by the
 * other home icons.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.R

@Suppress("ktlint:standard:property-naming")
internal object ThemeSeventHomeReadIcon {
    @Composable
    operator fun invoke() {
        Icon(painterResource(R.drawable.read),
            null, Modifier.size(30.dp),
            Color(android.graphics.Color.parseColor("#233E86")))
    }
}
