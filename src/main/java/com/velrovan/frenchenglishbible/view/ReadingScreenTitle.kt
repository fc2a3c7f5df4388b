package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp

/**
 * The section title that starts at a verse, on a band of `theme`. Draws nothing when the verse
 * opens no section (no model, or a null or empty title).
 */
@Composable
fun ReadingScreenTitle(titlevermodel: GroupModel?, mainActivity: MainActivity, theme: Color, darkmode: Boolean = false) {
    val title = titlevermodel?.title
    if (!title.isNullOrEmpty()) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .background(theme)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = if (darkmode) Color.White else Color.Black,
            fontSize = getNonScaledSp(if (utils.isTabDevice(mainActivity)) 22 else utils.size18),
            fontFamily = FontFamily(Font(R.font.bold))
        )
    }
}
