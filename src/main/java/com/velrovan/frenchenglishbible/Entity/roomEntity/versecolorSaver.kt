package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// The highlight colour of a verse. isideviceisuperiortoserver is true when it was set online.
@Entity
data class versecolorSaver(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val highlightColor: String,
    val versenum: Int,
    val chapernum: Int,
    val booknum: Int,
    val edittedtime: Long,
    val isideviceisuperiortoserver: Boolean
) {
    val isOnline: Boolean get() = isideviceisuperiortoserver
    val verseColor: String get() = highlightColor
}
