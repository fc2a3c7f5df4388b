package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A text quote kept as a favourite.
@Entity
data class textfavourite(
    @PrimaryKey val text_id: String,
    val author: String,
    val text: String
)
