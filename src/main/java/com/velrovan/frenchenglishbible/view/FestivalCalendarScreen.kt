/*
 * Builds the calendar screen from the festival list of a view model and calendar notes read
 * straight from the database DAO. The grid, the selected day and the note list all compare dates
 * as unpadded "d/M/yyyy" strings. Adding a note inserts it and reloads the list right away.
 * Deleting goes through shared state: SetDateAndDeleteAction gets a ref to the current notes, sets
 * dater and raises delete, and the LaunchedEffect here runs the delete, reloads and lowers the
 * flag.
 */
package com.velrovan.frenchenglishbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.frenchenglishbible.Entity.roomEntity.calendar_notes
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.viewModel.local_festival_srotage_viewmodel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * A month of the calendar with the stored festivals and the user's notes. A tap selects a day; a
 * note is added on the selected day and deleted, with every note of its date, through
 * SetDateAndDeleteAction. Dates are unpadded ("d", "M", "yyyy"), as the festivals store them.
 */
@Composable
fun sample_calendar(mainActivity: MainActivity, navController: NavHostController) {
    // The festival list is read once and kept by remember, so later changes to the view model's
    // list are not picked up.
    val festivals = remember { ViewModelProvider(mainActivity).get(local_festival_srotage_viewmodel::class.java).allfestivaldatas }
    val noteDao = BibleDatabase.getDatabase(mainActivity).calendarNoteDao()
    // This state is the list on screen. After each insert or delete it is replaced with a fresh
    // read, and that replacement triggers recomposition.
    var notes by remember { mutableStateOf(noteDao.all()) }
    // The ref object is remembered, so every row's action holds the same instance across
    // recompositions.
    val allValueGetter = remember { Ref.ObjectRef<ArrayList<calendar_notes>>() }
    // Each composition refills the ref with a copy of the current notes, so an index taken from
    // notes below points at the same note in the ref.
    allValueGetter.element = ArrayList(notes)
    var monthOffset by remember { mutableStateOf(0) }
    // The date starts as today. It is unpadded: day 5 of month 3 gives "5/3/" and then the year,
    // which matches the date strings built for the grid.
    var selectedDate by remember { mutableStateOf(SimpleDateFormat("d/M/yyyy").format(Calendar.getInstance().time)) }
    var newNote by remember { mutableStateOf("") }
    // The effect restarts whenever the flag changes. It acts only on true, and setting it back to
    // false lets the next delete raise it again.
    LaunchedEffect(delete.value) {
        if (delete.value) {
            noteDao.deleteByDate(dater)
            notes = noteDao.all()
            delete.value = false
        }
    }
    // The month is today shifted by monthOffset, with the day set to 1 so DAY_OF_WEEK gives the
    // weekday of the 1st. Calendar rolls the year, so offset -1 in January gives December of the
    // year before.
    val month = Calendar.getInstance().apply { add(Calendar.MONTH, monthOffset); set(Calendar.DAY_OF_MONTH, 1) }
    // Calendar.MONTH is 0-based, and adding 1 gives the unpadded month the festivals store, such
    // as "3".
    val monthNumber = (month.get(Calendar.MONTH) + 1).toString()
    val year = month.get(Calendar.YEAR).toString()
    // Sorting on the parsed number puts "10" after "9". A date that is not numeric throws here.
    val monthFestivals = festivals.filter { it.month == monthNumber && it.year == year }.sortedBy { it.date.toInt() }
    Column(Modifier.fillMaxSize()) {
        TitleBackTopBar(stringResource(R.string.festivalcalendar_without_newline), { navController.popBackStack() })
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { monthOffset-- }) { Icon(Icons.Default.KeyboardArrowLeft, stringResource(R.string.previous_month)) }
                // The month header is formatted in the default locale.
                Text(SimpleDateFormat("MMMM yyyy").format(month.time), Modifier.weight(1f), textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.size18))
                IconButton(onClick = { monthOffset++ }) { Icon(Icons.Default.KeyboardArrowRight, stringResource(R.string.next_month)) }
            }
            // Weeks start on Sunday; blank cells fill the days before the 1st and after the last day.
            val lead = month.get(Calendar.DAY_OF_WEEK) - 1
            // getActualMaximum gives the real length of the month, 28 or 29 for February.
            val days = month.getActualMaximum(Calendar.DAY_OF_MONTH)
            // The week count is rounded up: a 1st on Wednesday (lead 3) in a 31-day month gives (3
            // + 31 + 6) / 7 = 5 rows.
            for (week in 0 until (lead + days + 6) / 7) {
                Row(Modifier.fillMaxWidth()) {
                    for (cell in 0 until 7) {
                        // With lead 3, week 0 cell 0 gives day -2 and week 0 cell 3 gives day 1.
                        // Days outside 1..days stay blank and cannot be tapped.
                        val day = week * 7 + cell - lead + 1
                        // The string is built the same way as selectedDate and the stored note
                        // dates, so plain equality matches them.
                        val date = "$day/$monthNumber/$year"
                        Box(
                            Modifier.weight(1f).aspectRatio(1f).padding(2.dp)
                                .background(if (date == selectedDate) themeColor() else Color.Transparent, CircleShape)
                                .clickable(enabled = day in 1..days) { selectedDate = date },
                            contentAlignment = Alignment.Center
                        ) {
                            if (day in 1..days) {
                                // A festival is matched on its date string alone, because
                                // monthFestivals is already limited to this month and year.
                                val festival = monthFestivals.any { it.date == day.toString() }
                                val noted = notes.any { it.date == date }
                                // A bullet after the number marks a day that has a note. On the
                                // selected day, white text takes priority over festival red.
                                Text(if (noted) "$day•" else "$day",
                                    color = if (date == selectedDate) Color.White else if (festival) Color.Red else Color.Black,
                                    fontWeight = if (festival) FontWeight.Bold else FontWeight.Normal)
                            }
                        }
                    }
                }
            }
            // Festivals are listed under the grid in day order, from the sort above.
            for (festival in monthFestivals) {
                Text("${festival.date}/${festival.month}  ${festival.title}: ${festival.description}",
                    Modifier.padding(vertical = 4.dp), color = Color.Red, fontSize = getNonScaledSp(utils.size14))
            }
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The placeholder names the selected date, which is the date the note will be
                // saved under.
                TextField(newNote, { newNote = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.note_on_date, selectedDate)) })
                // The button is disabled while the text is blank. A tap stores the trimmed text
                // under the selected date, reloads the notes and clears the field.
                Button(
                    onClick = {
                        noteDao.insert(calendar_notes(0, selectedDate, newNote.trim()))
                        notes = noteDao.all()
                        newNote = ""
                    },
                    modifier = Modifier.padding(start = 8.dp),
                    enabled = newNote.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(backgroundColor = themeColor(), contentColor = Color.White)
                ) { Text(stringResource(R.string.add_note)) }
            }
            // The rows follow the order of noteDao.all(), and the index matches the copy in
            // allValueGetter because both come from the same notes list.
            notes.forEachIndexed { index, note ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    Text("${note.date}  ${note.note}", Modifier.weight(1f), fontSize = getNonScaledSp(utils.size14))
                    // The action gets the shared ref and the row index instead of the note, and
                    // reads the note when the tap happens.
                    IconButton(onClick = SetDateAndDeleteAction(allValueGetter, index)) {
                        Icon(Icons.Default.Delete, stringResource(R.string.delete_note))
                    }
                }
            }
        }
    }
}
