/*
 * Produces a "Delete" menu entry: a black-tinted alarm_deleteicon drawable followed by the label,
 * laid out by whichever Row calls it.
 */
package com.velrovan.frenchenglishbible.view.PrayerRequest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.view.utils

/**
 * Its output matches FirstMenuDeleteItem and ThirdMenuDeleteItem line for line, so a visual change
 * to one entry has to be repeated in the others to keep the menus alike.
 */
@Composable
fun RowScope.SecondMenuDeleteItem() {
    Icon(
        painter = painterResource(id = R.drawable.alarm_deleteicon),
        tint = Color.Black,
        contentDescription = "",
        modifier = Modifier
            .size(utils.size18.dp)
    )
    // The label is a fixed English literal, not a string resource.
    Text("Delete",
        modifier = Modifier.padding(start = 5.dp),
        fontSize = getNonScaledSp(utils.size14),
        fontFamily = FontFamily(Font(R.font.regular)),
        color = Color.Black)
}
