package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp

@Composable
fun RowScope.MarkAsReadButtonText(
    mainActivity: MainActivity, theme: String, fonterFamily: FontFamily
) {
    Text(
        text = mainActivity.resources.getString(R.string.mark_as_read), color = Color(
            android.graphics.Color.parseColor(theme)
        ), fontSize = getNonScaledSp(
            textcontent = if (utils.isTabDevice(mainActivity)) {
                utils.textcontent
            } else {
                15
            }
        ), fontFamily = fonterFamily

    )
}
