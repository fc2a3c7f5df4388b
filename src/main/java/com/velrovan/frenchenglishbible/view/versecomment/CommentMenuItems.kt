/*
 * Supplies the row content for the "Edit" and "Delete" entries of three menus, six values in all.
 * Each value is a composable lambda with a RowScope receiver, so it can only be called inside a
 * Row-based container such as a menu item. Every value places an icon first and a label after it,
 * both black. The icon is sized from utils.size18 in dp, and the label's font size comes from
 * getNonScaledSp(utils.size14). None of the values takes arguments or holds state, so any click
 * handling belongs to the container that hosts them.
 */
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
 * The Icon is emitted before the Text, so in a Row the pen icon sits at the start and the "Edit"
 * label follows it. The label's color and font family are set here rather than inherited, so theme
 * text styles do not change them.
 */
internal val firstMenuEditItem: @Composable RowScope.() -> Unit = {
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
 * Same layout as firstMenuEditItem, but with the delete icon and the "Delete" label. The 5.dp start
 * padding keeps the label clear of the icon.
 */
internal val firstMenuDeleteItem: @Composable RowScope.() -> Unit = {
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
 * The second and third menus' items match the first menu's exactly. Changing the
 * icon or label in one of them does not change the others.
 */
internal val secondMenuEditItem: @Composable RowScope.() -> Unit = {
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
 * Uses the alarm_deleteicon drawable and the "Delete" label, with the same size keys, padding and
 * font as the first menu's delete entry.
 */
internal val secondMenuDeleteItem: @Composable RowScope.() -> Unit = {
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
 * The label is the literal "Edit" and the icon is the editpen drawable, the same pair the first
 * and second menus' edit entries use.
 */
internal val thirdMenuEditItem: @Composable RowScope.() -> Unit = {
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
 * The Color.Black tint replaces the drawable's own colors, so the delete icon renders black
 * whatever colors the alarm_deleteicon asset has.
 */
internal val thirdMenuDeleteItem: @Composable RowScope.() -> Unit = {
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
