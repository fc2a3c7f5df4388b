package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A video kept as a favourite, with the title and the file that the player plays.
@Entity
data class videofavourite(
    @PrimaryKey val video_id: String,
    val title: String,
    val file: String
)
