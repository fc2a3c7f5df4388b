package com.velrovan.frenchenglishbible.view

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.velrovan.frenchenglishbible.getNonScaledSp

/** A top bar in the theme colour with the screen's title and a back control that pops the back stack. */
@Composable
fun TitleBackTopBar(
    title: String,
    navController: NavController,
    backIcon: @Composable () -> Unit = { Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null) },
    actions: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        title = { Text(title, fontSize = getNonScaledSp(utils.size18), fontWeight = FontWeight.Bold) },
        navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = backIcon) },
        actions = actions,
        backgroundColor = themeColor(),
        contentColor = Color.White
    )
}

/** The ids kept under a preference key (favourites), stored as a comma-separated list. */
fun keptIds(context: Context, key: String): List<String> =
    utils.sharedHelper.getString(context, key).orEmpty().split(',').filter { it.isNotEmpty() }

fun setKept(context: Context, key: String, id: String, kept: Boolean) {
    val others = keptIds(context, key) - id
    utils.sharedHelper.putString(context, key, (if (kept) others + id else others).joinToString(","))
}
