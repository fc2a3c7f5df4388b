package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.view.utils

/**
 * Shared, non-capturing composable lambdas used by the song search screen.
 */
internal object SongsearchScreenParts {
  /**
   * Back arrow icon for the top bar.
   */
  val backArrow: @Composable () -> Unit = {
        Icon(
          imageVector = Icons.Default.KeyboardArrowLeft,
          tint = Color.White,
          contentDescription = null,
          modifier = Modifier.size(utils.iconfortopbar.dp)
        )
      }

  /**
   * Small spacer.
   */
  val spacer: @Composable () -> Unit = {
        Spacer(modifier = Modifier.padding(8.dp))
      }
}
