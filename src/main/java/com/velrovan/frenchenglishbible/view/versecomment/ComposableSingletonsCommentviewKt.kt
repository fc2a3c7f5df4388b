package com.velrovan.frenchenglishbible.view.versecomment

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
 * Top-level vals are built once, so every caller shares the same lambda instance across
 * recompositions. The RowScope receiver means each one can only be passed to a slot that provides
 * a RowScope, where the icon and label sit side by side.
 */
internal val lambda1: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.editpen),
        contentDescription = "",
        modifier = Modifier.size(utils.size18.dp),
        tint = Color.Black
    )
    Text(
        text = "Edit",
        modifier = Modifier.padding(start = 5.dp),
        color = Color.Black,
        fontSize = getNonScaledSp(utils.size14),
        fontFamily = FontFamily(Font(R.font.regular))
    )
}

/**
 * Same layout as lambda1, but with the delete icon and the "Delete" label. The 5.dp start padding
 * keeps the label clear of the icon.
 */
internal val lambda2: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.alarm_deleteicon),
        contentDescription = "",
        modifier = Modifier.size(utils.size18.dp),
        tint = Color.Black
    )
    Text(
        text = "Delete",
        modifier = Modifier.padding(start = 5.dp),
        color = Color.Black,
        fontSize = getNonScaledSp(utils.size14),
        fontFamily = FontFamily(Font(R.font.regular))
    )
}

/**
 * lambda3 and lambda5 match lambda1 exactly, and lambda4 and lambda6 match lambda2. Changing the
 * icon or label in one of them does not change the others.
 */
internal val lambda3: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.editpen),
        contentDescription = "",
        modifier = Modifier.size(utils.size18.dp),
        tint = Color.Black
    )
    Text(
        text = "Edit",
        modifier = Modifier.padding(start = 5.dp),
        color = Color.Black,
        fontSize = getNonScaledSp(utils.size14),
        fontFamily = FontFamily(Font(R.font.regular))
    )
}

internal val lambda4: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.alarm_deleteicon),
        contentDescription = "",
        modifier = Modifier.size(utils.size18.dp),
        tint = Color.Black
    )
    Text(
        text = "Delete",
        modifier = Modifier.padding(start = 5.dp),
        color = Color.Black,
        fontSize = getNonScaledSp(utils.size14),
        fontFamily = FontFamily(Font(R.font.regular))
    )
}


internal val lambda5: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.editpen),
        contentDescription = "",
        modifier = Modifier.size(utils.size18.dp),
        tint = Color.Black
    )
    Text(
        text = "Edit",
        modifier = Modifier.padding(start = 5.dp),
        color = Color.Black,
        fontSize = getNonScaledSp(utils.size14),
        fontFamily = FontFamily(Font(R.font.regular))
    )
}

internal val lambda6: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.alarm_deleteicon),
        contentDescription = "",
        modifier = Modifier.size(utils.size18.dp),
        tint = Color.Black
    )
    Text(
        text = "Delete",
        modifier = Modifier.padding(start = 5.dp),
        color = Color.Black,
        fontSize = getNonScaledSp(utils.size14),
        fontFamily = FontFamily(Font(R.font.regular))
    )
}
