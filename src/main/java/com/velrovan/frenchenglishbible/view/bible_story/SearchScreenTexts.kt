/*
 * Supplies the search screen's placeholder as a composable lambda showing black "Search" text. Its
 * size is utils.rateus_content passed through getNonScaledSp rather than used as plain sp.
 */
package com.velrovan.frenchenglishbible.view.bible_story

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.view.utils

object SearchScreenTexts {
    internal val placeholder: @Composable () -> Unit = {
        Text(text = "Search",
            color = Color.Black,
            fontSize = getNonScaledSp(utils.rateus_content))
    }
}
