/*
 * Adds a slightly smaller gap than the other spacers: 6dp padding on each side of an unsized
 * Spacer measures 12dp by 12dp.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.MusicPlayerHomeSmallItemSpacer() {
    Spacer(modifier = Modifier.padding(6.dp))
}
