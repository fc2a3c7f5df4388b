package com.velrovan.frenchenglishbible.view

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.getNonScaledSp

/** A screen's top bar in the theme colour: the back control (onBack), the title and the actions. */
@Composable
fun TitleBackTopBar(
    title: String,
    onBack: () -> Unit,
    backIcon: @Composable () -> Unit = TopBarBackArrow,
    actions: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        title = { Text(title, color = Color.White, fontSize = getNonScaledSp(utils.size18), fontFamily = FontFamily(Font(R.font.bold)), maxLines = 1) },
        navigationIcon = { IconButton(onClick = onBack, content = backIcon) },
        actions = actions,
        backgroundColor = themeColor()
    )
}

/** The ids kept under a preference key (favourites), stored as a comma-separated list. */
fun keptIds(context: Context, key: String): List<String> =
    utils.sharedHelper.getString(context, key).orEmpty().split(',').filter { it.isNotEmpty() }

fun setKept(context: Context, key: String, id: String, kept: Boolean) {
    val others = keptIds(context, key) - id
    utils.sharedHelper.putString(context, key, (if (kept) others + id else others).joinToString(","))
}
