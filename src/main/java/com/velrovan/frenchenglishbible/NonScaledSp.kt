package com.velrovan.frenchenglishbible

import android.content.res.Resources
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp that ignores the system font scale. */
fun getNonScaledSp(textcontent: Int): TextUnit = (textcontent / Resources.getSystem().configuration.fontScale).sp

@JvmName("intGetNonScaledSp")
fun Int.getNonScaledSp(): TextUnit = getNonScaledSp(this)

val Int.nonScaledSp: TextUnit @JvmName("intNonScaledSp") get() = getNonScaledSp(this)
