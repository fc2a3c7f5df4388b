/*
 * Supplies the details screen's share icon as a composable lambda that draws the share drawable
 * with default tint and an empty content description.
 */
package com.velrovan.frenchenglishbible.view.bible_story

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velrovan.frenchenglishbible.R

object DetailsScreenIcons {
    internal val share: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.share), contentDescription = "")
    }
}
