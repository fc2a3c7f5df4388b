/*
 * Adds empty space inside a lazy list item: a Spacer with no size and 7dp padding on each side
 * measures 14dp by 14dp.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.MusicPlayerHomeItemSpacer() {
    Spacer(modifier = Modifier.padding(7.dp))
}
