package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp

/**
 * Unlike the mark-as-read label, this text is always white and ignores the theme colour. Tablets
 * use utils.textcontent and other devices a fixed 15.
 */
@Composable
fun RowScope.MarkAsUnreadButtonText(
    mainActivity: MainActivity, fonterFamily: FontFamily
) {
    Text(
        text = mainActivity.resources.getString(R.string.mark_as_unread), color = Color.White, fontSize = getNonScaledSp(
            textcontent = if (utils.isTabDevice(mainActivity)) {
                utils.textcontent
            } else {
                15
            }
        ), fontFamily = fonterFamily

    )
}
