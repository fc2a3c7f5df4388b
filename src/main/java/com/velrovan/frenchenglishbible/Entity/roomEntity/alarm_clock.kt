package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// An alarm that rings every day at hour:minute while is_on.
@Entity
data class alarm_clock(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val hour: Int,
    val minute: Int,
    val is_on: Boolean
)
