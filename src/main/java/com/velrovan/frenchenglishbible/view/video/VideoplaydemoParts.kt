/*
 * Supplies prebuilt composable lambdas for the video screen: a heart for AnimatedVisibility
 * content, report and cancel labels for RowScope slots such as button bodies, and a round close
 * button. The labels take their text and font from app resources and size the text through
 * nonScaledSp on a shared default, so both read alike. closeButton is a light grey circular Card
 * whose content is closeIcon, read when the button is composed.
 */
package com.velrovan.frenchenglishbible.view.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.nonScaledSp
import com.velrovan.frenchenglishbible.view.utils

object VideoplaydemoParts {
  // Heart shown over the video while the favourite animation is visible
  internal val heart: @Composable AnimatedVisibilityScope.() -> Unit =
    @Composable fun AnimatedVisibilityScope.() {
      Icon(
        imageVector = Icons.Default.Favorite,
        contentDescription = null,
        modifier = Modifier.size(100.dp),
        tint = Color.White.copy(alpha = 0.9f)
      )
    }

  /**
   * The RowScope receiver lets this be passed straight as the content of a Row-based slot, such as
   * a material Button or TextButton body.
   */
  internal val reportLabel: @Composable RowScope.() -> Unit =
    @Composable fun RowScope.() {
      Text(
        stringResource(R.string.label_report),
        fontFamily = FontFamily(Font(R.font.regular)),
        fontSize = utils.default_fontSize.nonScaledSp
      )
    }

  /**
   * Styled exactly as reportLabel; only the string resource differs.
   */
  internal val cancelLabel: @Composable RowScope.() -> Unit =
    @Composable fun RowScope.() {
      Text(
        stringResource(R.string.label_cancel),
        fontFamily = FontFamily(Font(R.font.regular)),
        fontSize = utils.default_fontSize.nonScaledSp
      )
    }

  internal val closeIcon = composableLambdaInstance(
    key = -1901869594,
    tracked = false,
    block = @Composable fun() {
      // The white icon only shows against the light grey card in closeButton. The 5.dp padding sets
      // the gap between the cross and the edge of the circle.
      Icon(Icons.Rounded.Close, contentDescription = "", tint = Color.White,modifier = Modifier.padding(5.dp))
    }
  ) as @Composable () -> Unit

  internal val closeButton = composableLambdaInstance(
    key = 1894542851,
    tracked = false,
    block = @Composable fun() {
      // Gives closeIcon its circular grey backing.
      Card(shape = CircleShape, backgroundColor = Color.LightGray, content = closeIcon)
    }
  ) as @Composable () -> Unit
}
