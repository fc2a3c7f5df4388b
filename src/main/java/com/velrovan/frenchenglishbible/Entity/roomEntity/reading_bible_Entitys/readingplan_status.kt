package com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

// A started plan; enddate is the time it was completed, 0 while it is not.
@Entity
data class readingplan_status(
    @PrimaryKey val planid: Int,
    val enddate: Long
)
