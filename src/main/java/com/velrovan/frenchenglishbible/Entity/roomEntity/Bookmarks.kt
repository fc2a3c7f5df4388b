package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A bookmarked verse. create_platform is true when it was made online, i.e. the server has it.
@Entity
data class Bookmarks(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val book: Int,
    val chapter: Int,
    val verse: Int,
    val utc_datetime: Long,
    val create_platform: Boolean
) {
    val isOnline: Boolean get() = create_platform
    val chapternum: Int get() = chapter
}
