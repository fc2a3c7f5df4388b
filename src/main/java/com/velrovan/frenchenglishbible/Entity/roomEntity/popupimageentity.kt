package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// An image for the popups; loaded turns true once it has been shown.
@Entity
data class popupimageentity(
    @PrimaryKey val id: Int,
    val image: String,
    val title: String,
    val appid: String,
    val date: String,
    val loaded: Boolean
)
