package com.velrovan.frenchenglishbible.view.AlarmScreens

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.velrovan.frenchenglishbible.Entity.roomEntity.alarm_clock
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.navigation.Screen
import java.util.Calendar

// Intent extra: the id of the alarm that fired.
const val ALARM_ID = "alarm_id"

/** Arms the alarm with AlarmManager for its next hour:minute, or cancels it when it is off. */
fun armAlarm(context: Context, alarm: alarm_clock) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val fire = PendingIntent.getBroadcast(context, alarm.id,
        Intent(context, AlarmReceiver::class.java).putExtra(ALARM_ID, alarm.id),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    if (!alarm.is_on) {
        alarmManager.cancel(fire)
        return
    }
    val time = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, alarm.hour)
        set(Calendar.MINUTE, alarm.minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
    }.timeInMillis
    // Exact when the system allows it (SCHEDULE_EXACT_ALARM), else as close as it lets.
    if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, fire)
    } else {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, fire)
    }
}

/**
 * Receives a fired alarm: arms it again for the next day and opens the app on the trigger screen,
 * through the deep link that navigation gives each route.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra(ALARM_ID, 0)
        BibleDatabase.getDatabase(context).alarmDao().get(id)?.let { armAlarm(context, it) }
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .setData(Uri.parse("android-app://androidx.navigation/" + Screen.alarmTrigger.route))
                .putExtra(ALARM_ID, id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
