package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.velrovan.frenchenglishbible.Entity.roomEntity.verse
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel

/**
 * Where a node stands in its run of verses: FIRST while the next verse continues the run, LAST
 * when this verse ends it (the next verse opens a titled section, or none follows).
 */
enum class TimelineNodePosition { FIRST, LAST }

/** The node's circle. */
class CircleParameters(val radius: Dp, val backgroundColor: Color)

object CircleParametersDefaults {
    fun circleParameters(color: Color) = CircleParameters(radius = 7.dp, backgroundColor = color)
}

/** The line that runs from a node's circle down to the next node. */
class LineParameters(val strokeWidth: Dp, val brush: Brush)

object LineParametersDefaults {
    fun linearGradient(color: Color, colorEnd: Color) =
        LineParameters(strokeWidth = 2.dp, brush = Brush.verticalGradient(listOf(color, colorEnd)))
}

/** The theme-8 reading list's timeline: a node per verse and the bubble that holds the verse. */
class TimelineView {

    /**
     * Draws the circle at the top of the left gutter and, when lineParameters is given, the line
     * from the circle to the bottom of the node, then the content beside them. A noted verse
     * (noteTheme) gets a note mark under its content that opens the notes popup for `note`.
     */
    @Composable
    fun TimelineNode(
        position: TimelineNodePosition,
        circleParameters: CircleParameters,
        lineParameters: LineParameters?,
        content: @Composable () -> Unit,
        note: verse,
        noteTheme: Boolean
    ) {
        val gutter = 28.dp
        val circleTop = 16.dp
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind {
                    val radius = circleParameters.radius.toPx()
                    val center = Offset(gutter.toPx() / 2, circleTop.toPx() + radius)
                    lineParameters?.let {
                        drawLine(
                            brush = it.brush,
                            start = Offset(center.x, center.y + radius),
                            end = Offset(center.x, size.height),
                            strokeWidth = it.strokeWidth.toPx()
                        )
                    }
                    drawCircle(circleParameters.backgroundColor, radius, center)
                }
                // A run's last node leaves room before the title that follows.
                .padding(start = gutter, end = 10.dp, top = 6.dp, bottom = if (position == TimelineNodePosition.LAST) 20.dp else 6.dp)
        ) {
            Column {
                content()
                if (noteTheme) {
                    val mainActivity = LocalContext.current as MainActivity
                    Row(
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .clickable(onClick = OtherVerseReadingScreenSelectAction(listOf(note), 0,
                                ViewModelProvider(mainActivity).get(verse_viewModel::class.java))),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(painterResource(R.drawable.n_notes), null, Modifier.size(20.dp), tint = Color.Unspecified)
                        Text(stringResource(R.string.notes), Modifier.padding(start = 6.dp), color = Color(0xFF9FA4BA))
                    }
                }
            }
        }
    }

    /** A rounded card in `color` around the content; the caller's modifier takes the clicks. */
    @Composable
    fun MessageBubble(modifier: Modifier, color: Color, content: @Composable () -> Unit) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = color,
            elevation = 2.dp,
            content = content
        )
    }
}
