package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A Bible story marked as read, by its qid.
@Entity
data class biblestory_read(
    @PrimaryKey val qid: String
)
