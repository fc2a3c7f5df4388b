/*
 * Draws the dismiss label as a composable that takes a RowScope, so it fits a button or row
 * content slot; the text comes from the activity's string resources.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.nonScaledSp

class LazyScrollViewDismissButtonText(
    private val mainActivity: MainActivity
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(row: RowScope) {
        // with(row) puts the RowScope in receiver position, though Text here uses none of its
        // members.
        with(row) {
            Text(
                text = mainActivity.resources.getString(R.string.dismiss),
                color = Color.White,
                fontSize = utils.fontsizefortoppar.nonScaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
    }
}
