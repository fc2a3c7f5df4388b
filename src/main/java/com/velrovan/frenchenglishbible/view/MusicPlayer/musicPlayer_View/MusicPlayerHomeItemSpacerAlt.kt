/*
 * Gives the same gap as MusicPlayerHomeItemSpacer: 7dp padding on each side of an unsized Spacer
 * makes 14dp, and the LazyItemScope receiver goes unused.
 */
package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.MusicPlayerHomeItemSpacerAlt() {
    Spacer(modifier = Modifier.padding(7.dp))
}
