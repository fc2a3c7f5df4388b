package com.velrovan.frenchenglishbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

// A festival of the calendar. date, month and year are unpadded ("5", "3", "2024");
// festivel_type and is_holiday are "1" for a holiday festival, is_popup_showed 1 once its popup
// has been shown.
@Entity
data class newFestivalStorageClass(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val calendar_id: String,
    val title: String,
    val description: String,
    val image: String,
    val date: String,
    val month: String,
    val year: String,
    val app_id: Int,
    val category_id: Int,
    val sort_order: Int,
    val festivel_type: String,
    val is_holiday: String,
    val day_name: String,
    val color: String,
    val popup_title: String,
    val popup_description: String,
    val popup_image: String,
    val share_text: String,
    val link: String,
    val language: String,
    val start_time: String,
    val end_time: String,
    val created_at: String,
    val updated_at: String,
    val is_popup_showed: Int
)
