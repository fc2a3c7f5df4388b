/*
 * Holds one composable lambda that draws a 100.dp white heart at 90% opacity, meant as the content
 * of an AnimatedVisibility block.
 */
package com.velrovan.frenchenglishbible.view.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object FavvideoplaydemoIcons {
  // Heart shown over the video while the favourite animation is visible
  internal val heart: @Composable AnimatedVisibilityScope.() -> Unit =
    @Composable fun AnimatedVisibilityScope.() {
      // contentDescription is null, so accessibility services treat the heart as decorative and
      // skip it.
      Icon(
        imageVector = Icons.Default.Favorite,
        contentDescription = null,
        modifier = Modifier.size(100.dp),
        tint = Color.White.copy(alpha = 0.9f)
      )
    }
}
