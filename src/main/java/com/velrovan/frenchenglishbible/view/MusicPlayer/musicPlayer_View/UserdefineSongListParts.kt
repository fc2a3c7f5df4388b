package com.velrovan.frenchenglishbible.view.MusicPlayer.musicPlayer_View

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.frenchenglishbible.view.utils

/**
 * Shared, non-capturing composable lambdas used by the user-defined song list.
 */
internal object UserdefineSongListParts {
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
   * Invisible back arrow icon, used as a placeholder of the same size.
   */
  val hiddenBackArrow: @Composable () -> Unit = {
          Icon(
              imageVector = Icons.Default.KeyboardArrowLeft,
              contentDescription = null,
              tint = Color.Transparent,
              modifier = Modifier
                  .size(utils.iconfortopbar.dp)
                  .shadow(
                      elevation = 0.dp
                  )
          )
      }

  /**
   * Empty content.
   */
  val emptyContent: @Composable () -> Unit = {
      }
}
