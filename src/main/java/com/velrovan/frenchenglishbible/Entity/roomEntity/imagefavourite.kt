package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// An image or wallpaper kept as a favourite: its drawable name and the name of its category.
@Entity
data class imagefavourite(
    @PrimaryKey val image: String,
    val category: String
)
