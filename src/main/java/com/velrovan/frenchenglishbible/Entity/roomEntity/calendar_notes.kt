package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A note written on a calendar date; date is unpadded "d/M/yyyy".
@Entity
data class calendar_notes(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val date: String,
    val note: String
)
