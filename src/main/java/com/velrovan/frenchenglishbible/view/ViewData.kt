package com.velrovan.frenchenglishbible.view

import androidx.compose.ui.unit.TextUnit

/** A menu tile: its id, icon drawable and label. */
data class SettingEntitys(val id: Int, val icon: Int, val text: String)

/** An entry of the verse popup's menu: its icon drawable and label. */
data class bottompopup(val icons: Int, val text: String)

/** A verse highlighted in a colour. */
data class highlighterclass(val booknum: Int, val chapternum: Int, val versenum: Int, val highlightColor: String)

/** A section title that starts at verse verse_No (1-based). */
data class GroupModel(val verse_No: String, val title: String?)

data class FontSizeRange(val min: TextUnit, val max: TextUnit)

enum class BannerAdStaus { MutipleBanner }
