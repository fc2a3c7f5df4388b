package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A note on a verse. isOnline is false until the server has it.
@Entity
data class Notes(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val booknum: Int,
    val chapternum: Int,
    val versenum: Int,
    val note: String,
    val isOnline: Boolean
)
