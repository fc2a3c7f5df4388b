package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// One book of the Bible: its number from 0 (Genesis) to 65 (Revelation), chapters and name.
@Entity
data class books(
    @PrimaryKey val book_num: Int,
    val chapter_count: Int,
    val name: String
)
