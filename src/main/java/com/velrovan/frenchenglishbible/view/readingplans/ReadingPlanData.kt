package com.velrovan.frenchenglishbible.view.readingplans

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import com.velrovan.frenchenglishbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.frenchenglishbible.view.biblebooks
import com.velrovan.frenchenglishbible.view.indexvalue
import org.json.JSONArray

/**
 * A bundled reading plan. Its readings are the planday_activity rows it stores once started: day
 * from 1, book and chapter from 0, verses a number or a range such as "3-7" counted from 1.
 */
data class ReadingPlan(
    val id: Int,
    val category: String,
    val title: String,
    val description: String,
    val readings: List<planday_activity>
)

private var bundledPlans: List<ReadingPlan>? = null

/** The plans of assets/readingplans.json, read once. */
fun readingPlans(context: Context): List<ReadingPlan> = bundledPlans ?: run {
    val plans = JSONArray(context.assets.open("readingplans.json").bufferedReader().use { it.readText() })
    (0 until plans.length()).map { p ->
        val plan = plans.getJSONObject(p)
        val days = plan.getJSONArray("days")
        ReadingPlan(
            plan.getInt("id"), plan.getString("category"), plan.getString("title"), plan.getString("description"),
            (0 until days.length()).flatMap { d ->
                val day = days.getJSONArray(d)
                (0 until day.length()).map { r ->
                    val reading = day.getJSONObject(r)
                    planday_activity(
                        0, plan.getInt("id"), d + 1, reading.getInt("book").toString(),
                        reading.getInt("chapter").toString(), reading.getString("verses"), false
                    )
                }
            }
        )
    }.also { bundledPlans = it }
}

/** "Genèse 1:1-4": the book's name, the chapter from 1 and the verses. */
fun readingTitle(reading: planday_activity): String =
    (biblebooks.find { it.book_num == reading.booknum.toInt() }?.name ?: reading.booknum) + " " +
            (reading.chapternum.toInt() + 1) + ":" + reading.versenum

// The readings of the plan open on the home screen, in plan order; indexvalue points into it.
val versereader = mutableStateListOf<planday_activity>()

/** The verses of the reading on screen, as the verse list shades them: "3-7" gives ["3", "7"]. */
fun planVerses(): MutableList<String> =
    versereader.getOrNull(indexvalue.value)?.versenum?.split("-")?.toMutableList() ?: mutableListOf()
