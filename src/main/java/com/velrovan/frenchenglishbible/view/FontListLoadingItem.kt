/*
 * Provides a lazy-list item that shows an indeterminate horizontal progress bar.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The LazyItemScope receiver means this can only be passed as item content inside a lazy list, and
 * fillMaxWidth stretches the bar across that item.
 */
internal val FontListLoadingItem: @Composable LazyItemScope.() -> Unit = {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
}
