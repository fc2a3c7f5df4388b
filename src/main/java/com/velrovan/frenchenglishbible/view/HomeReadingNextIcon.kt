/*
 * Draws the next button's white icon: a check mark once the shared dayTaskIncreament equals the
 * day's item count, which is the state in which HomeReadingNextClick finishes the day on tap, and
 * an arrow otherwise.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity

internal class HomeReadingNextIcon(
    private val dayPlanItems: List<planday_activity>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = if (dayTaskIncreament.value == dayPlanItems.size) Icons.Default.Check else Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            tint = Color.White
        )
    }
}
