/*
 * Renders the white, extra-bold "next" label text for a button row, taking the string and font
 * from the activity's resources and the size from the device type.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp

class NextLabelContent(private val mainActivity: MainActivity) {

    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // On a tab device the size is a fixed 18 passed through getNonScaledSp; on other devices
        // utils.fontsizefortoppar is passed the same way.
        Text(
            text = mainActivity.resources.getString(R.string.label_next),
            color = Color.White,
            fontSize = if (utils.isTabDevice(mainActivity)) 18.getNonScaledSp()
            else utils.fontsizefortoppar.getNonScaledSp(),
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
