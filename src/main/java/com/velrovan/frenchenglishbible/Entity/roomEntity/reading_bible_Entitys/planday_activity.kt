package com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

// One reading of a plan's day: a book, a chapter and a verse or range such as "3-7"; isread once
// it is read.
@Entity
data class planday_activity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val planid: Int,
    val day: Int,
    val booknum: String,
    val chapternum: String,
    val versenum: String,
    val isread: Boolean
)
