/*
 * Compose screens for alarm clocks kept through alarmDao. The list and the editor share the
 * top-level alarmEditId: the list sets it just before navigating, and the editor loads that alarm
 * or starts a new one at 07:00, switched on. Every change is saved through the dao and then handed
 * to armAlarm, which arms or cancels the system alarm under that alarm's id. alarmTriggerScreen is
 * opened by a fired alarm; it reads the alarm id from the activity's intent, rings the default
 * alarm tone while it is shown and displays a verse in French and English.
 */
package com.velrovan.frenchenglishbible.view.AlarmScreens

import android.app.TimePickerDialog
import android.media.RingtoneManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import com.velrovan.frenchenglishbible.Entity.roomEntity.alarm_clock
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.getNonScaledSp
import com.velrovan.frenchenglishbible.navigation.Screen
import com.velrovan.frenchenglishbible.view.TitleBackTopBar
import com.velrovan.frenchenglishbible.view.themeColor
import com.velrovan.frenchenglishbible.view.utils
import com.velrovan.frenchenglishbible.viewModel.verse_viewModel
import java.util.Calendar

// Id of the alarm that alarmEditScreen changes; 0 makes a new one.
var alarmEditId = 0

/**
 * Pads both parts to two digits, 24-hour; e.g. hour 7, minute 5 gives 07:05.
 */
private fun alarmTime(hour: Int, minute: Int) = "%02d:%02d".format(hour, minute)

/** The alarms set, each with its on/off switch; a tap opens it in the editor, the top bar's + a new one. */
@Composable
fun alarmHomeScreen(mainActivity: MainActivity, navController: NavHostController) {
    val dao = BibleDatabase.getDatabase(mainActivity).alarmDao()
    // Read once into state and re-read only after a switch change. Saves made in the editor still
    // show, because this destination leaves composition while the editor is open and remember runs
    // again on return.
    var alarms by remember { mutableStateOf(dao.all()) }
    Column(Modifier.fillMaxSize()) {
        TitleBackTopBar(stringResource(R.string.alarmclock), { navController.popBackStack() }) {
            // 0 tells the editor to start a new alarm rather than load one.
            IconButton(onClick = { alarmEditId = 0; navController.navigate(Screen.alarmEdit.route) }) {
                Icon(Icons.Default.Add, stringResource(R.string.new_alarm))
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(alarms) { alarm ->
                Card(Modifier.fillMaxWidth().padding(8.dp).clickable { alarmEditId = alarm.id; navController.navigate(Screen.alarmEdit.route) },
                    elevation = 2.dp) {
                    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(alarmTime(alarm.hour, alarm.minute), Modifier.weight(1f), fontSize = getNonScaledSp(24), fontWeight = FontWeight.Bold)
                        // A toggle saves a copy with the new state, arms or cancels it through
                        // armAlarm, then reloads the list so the switch shows what was stored.
                        Switch(alarm.is_on, { on ->
                            val changed = alarm.copy(is_on = on)
                            dao.save(changed)
                            armAlarm(mainActivity, changed)
                            alarms = dao.all()
                        })
                    }
                }
            }
        }
    }
}

/** Sets the time and on/off of the alarm alarmEditId (or a new one); saving keeps it and arms it. */
@Composable
fun alarmEditScreen(mainActivity: MainActivity, navController: NavHostController) {
    val dao = BibleDatabase.getDatabase(mainActivity).alarmDao()
    // An id with no stored alarm falls back to a new alarm with id 0 at 07:00, on. It is loaded
    // once; hour, minute and on hold the edits until Save.
    val alarm = remember { dao.get(alarmEditId) ?: alarm_clock(0, 7, 0, true) }
    var hour by remember { mutableStateOf(alarm.hour) }
    var minute by remember { mutableStateOf(alarm.minute) }
    var on by remember { mutableStateOf(alarm.is_on) }
    val buttonColors = ButtonDefaults.buttonColors(backgroundColor = themeColor(), contentColor = Color.White)
    Column(Modifier.fillMaxSize()) {
        TitleBackTopBar(stringResource(R.string.alarmclock), { navController.popBackStack() })
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(alarmTime(hour, minute), fontSize = getNonScaledSp(48), fontWeight = FontWeight.Bold)
            // 24-hour dialog (true) that opens at the current edit values; its callback writes
            // straight into the state, which recomposes the large time above.
            Button(onClick = { TimePickerDialog(mainActivity, { _, h, m -> hour = h; minute = m }, hour, minute, true).show() },
                colors = buttonColors) { Text(stringResource(R.string.change_time)) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.alarm_on), fontSize = getNonScaledSp(utils.size18))
                Switch(on, { on = it })
            }
            // The id returned by dao.save replaces the one in saved before arming, so an alarm
            // saved with id 0 is armed under the id save reports, and later edits and cancels use
            // the same PendingIntent request code.
            Button(onClick = {
                val saved = alarm_clock(alarm.id, hour, minute, on)
                armAlarm(mainActivity, saved.copy(id = dao.save(saved).toInt()))
                navController.popBackStack()
            }, Modifier.fillMaxWidth(), colors = buttonColors) { Text(stringResource(R.string.save_alarm)) }
        }
    }
}

/**
 * The alarm that fired (its id comes with the intent that opened the app), ringing, with a verse of
 * Psalm 23 from the sample in both languages; Stop silences it and leaves the screen.
 */
@Composable
fun alarmTriggerScreen(mainActivity: MainActivity, navController: NavHostController) {
    // The id is the extra that AlarmReceiver put on the launching intent, defaulting to 0; if get
    // returns null, the time text is skipped.
    val alarm = remember { BibleDatabase.getDatabase(mainActivity).alarmDao().get(mainActivity.intent.getIntExtra(ALARM_ID, 0)) }
    val ringtone = remember { RingtoneManager.getRingtone(mainActivity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)) }
    // The tone plays when the screen enters composition and stops when it leaves, so leaving by
    // the back button silences it too. getRingtone can give null, hence the safe calls.
    DisposableEffect(ringtone) {
        ringtone?.play()
        onDispose { ringtone?.stop() }
    }
    val verses = remember {
        val verseModel = ViewModelProvider(mainActivity).get(verse_viewModel::class.java)
        // French and English verses are paired by position; zip stops at the shorter list.
        verseModel.versebybook(18, 22).zip(verseModel.engversebybook(18, 22))
    }
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)) {
        if (alarm != null) Text(alarmTime(alarm.hour, alarm.minute), fontSize = getNonScaledSp(48), fontWeight = FontWeight.Bold)
        if (verses.isNotEmpty()) {
            // The day of the month picks the verse, wrapping by list size; e.g. with 6 verses, the
            // 14th shows index 2 (14 % 6).
            val (french, english) = verses[Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % verses.size]
            Text(french.content, textAlign = TextAlign.Center, fontSize = getNonScaledSp(utils.size18))
            Text(english.content, textAlign = TextAlign.Center, fontSize = getNonScaledSp(utils.size18))
            // verse_num is shown plus one, so a stored 0 reads as verse 1.
            Text(stringResource(R.string.psalm_23_verse, french.verse_num + 1), fontWeight = FontWeight.Bold)
        }
        Button(onClick = {
            ringtone?.stop()
            navController.popBackStack()
        }, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(backgroundColor = themeColor(), contentColor = Color.White)) {
            Text(stringResource(R.string.stop_alarm))
        }
    }
}
