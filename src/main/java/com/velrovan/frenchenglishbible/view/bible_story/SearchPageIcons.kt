/*
 * Supplies the search page's share icon as a composable lambda that draws the same share drawable
 * with an empty content description.
 */
package com.velrovan.frenchenglishbible.view.bible_story

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velrovan.frenchenglishbible.R

object SearchPageIcons {
    internal val share: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.share), contentDescription = "")
    }
}
