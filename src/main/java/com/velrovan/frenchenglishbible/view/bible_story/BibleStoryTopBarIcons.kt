/*
 * Holds composable lambdas for the Bible story top bar: a white back arrow, a transparent arrow of
 * the same size, and white search and library icons. Each lambda draws one Icon with no content
 * description, and callers pass it wherever a slot takes a composable.
 */
package com.velrovan.frenchenglishbible.view.bible_story

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.view.utils

object BibleStoryTopBarIcons {
    /**
     * Sized from utils.iconfortopbar in dp. hiddenBackArrow uses the same value, so swapping one
     * for the other keeps the layout from shifting.
     */
    internal val backArrow: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null, modifier = Modifier.size(utils.iconfortopbar.dp),
            tint = Color.White)
    }

    /**
     * Transparent copy of backArrow at the same size: it fills the arrow's space without drawing
     * anything.
     */
    internal val hiddenBackArrow: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = null, modifier = Modifier.size(utils.iconfortopbar.dp),
            tint = Color.Transparent)
    }

    /**
     * Search and library set no size modifier, so their size comes from Icon's own sizing, not
     * from utils.iconfortopbar.
     */
    internal val search: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.search), contentDescription = null, tint = Color.White)
    }

    internal val library: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.ic_my_library), contentDescription = null, tint = Color.White)
    }
}
