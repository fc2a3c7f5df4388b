package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.view.utils

/**
 * Shared, non-capturing composable lambdas used by the user-defined playlist view.
 */
internal object UserdefineplayListViewParts {
  /**
   * Back arrow icon for the top bar.
   */
  val backArrow: @Composable () -> Unit = {
        Icon(
          Icons.Default.KeyboardArrowLeft,
          tint = Color.White,
          contentDescription = "",
          modifier = Modifier.size(utils.iconfortopbar.dp))
      }

  /**
   * Placeholder artwork for a playlist.
   */
  val placeholderArtwork: @Composable () -> Unit = {
        Image(
          painter = painterResource(id = R.drawable.musicplayer_placeholder),
          contentDescription = null,
          contentScale = ContentScale.FillBounds
        )
      }
}
