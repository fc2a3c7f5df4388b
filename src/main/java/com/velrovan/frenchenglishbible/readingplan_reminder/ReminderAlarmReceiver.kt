/*
 * Builds and schedules the daily reading-plan notification. The companion's schedule arms a
 * repeating alarm whose PendingIntent broadcasts back to this receiver, and cancel removes it;
 * both get that PendingIntent from alarm, so cancel matches what schedule set. When the alarm
 * fires, onReceive takes the first status from statuses(false), its plan and its first unread day,
 * and posts one notification under a fixed id, so a newer reminder replaces one still showing.
 */
package com.velrovan.frenchenglishbible.readingplan_reminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.velrovan.frenchenglishbible.MainActivity
import com.velrovan.frenchenglishbible.R
import com.velrovan.frenchenglishbible.data.BibleDatabase
import com.velrovan.frenchenglishbible.view.readingplans.readingPlans
import java.util.Calendar

/**
 * The daily reading-plan reminder: at eight each morning, while a started plan is not completed,
 * a notification names the day to read next; tapping it opens the app.
 */
class ReminderAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val dao = BibleDatabase.getDatabase(context).readingPlanDao()
        // Each lookup returns early without notifying: no status, no plan with that id in
        // readingPlans, or no activity whose isread is false. Only the first status counts, so
        // with several plans the reminder names just one.
        val status = dao.statuses(false).firstOrNull() ?: return
        val plan = readingPlans(context).find { it.id == status.planid } ?: return
        // The day comes from the first unread activity in the order activities returns them; e.g.
        // with days 1 and 2 read and day 3 not, the text names day 3.
        val day = dao.activities(status.planid).firstOrNull { !it.isread }?.day ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 (O) a notification must belong to a channel, so the channel is created on
        // every fire before the builder uses it; older versions use the builder without a channel.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.readingplan_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
            Notification.Builder(context, CHANNEL)
        } else {
            Notification.Builder(context)
        }
        // Request code 0 and a plain intent: a tap just opens MainActivity. The mutability flag
        // must be given for PendingIntents on API 31 and above.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        manager.notify(
            NOTIFICATION_ID, builder.setSmallIcon(R.drawable.n_readingplans)
                .setContentTitle(context.getString(R.string.readingplan_reminder_title))
                .setContentText(context.getString(R.string.readingplan_reminder_text, day, plan.title))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build()
        )
    }

    companion object {
        private const val CHANNEL = "readingplan_reminder"
        private const val NOTIFICATION_ID = 1

        /**
         * schedule and cancel both build this PendingIntent with the same request code, component
         * and flags, which is what lets AlarmManager.cancel match the alarm that schedule set.
         */
        private fun alarm(context: Context): PendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(context, ReminderAlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        /** Arms the reminder for the next eight o'clock, then every day. */
        fun schedule(context: Context) {
            val next = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 8)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                // If eight o'clock today is now or past, the first fire moves to tomorrow; e.g. at
                // 09:15 it is set for 08:00 the next day, at 07:30 for 08:00 today.
                // setInexactRepeating lets the system shift each fire, so the time is approximate.
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
            }
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setInexactRepeating(
                AlarmManager.RTC_WAKEUP, next.timeInMillis, AlarmManager.INTERVAL_DAY, alarm(context)
            )
        }

        /**
         * Removes the repeating alarm only; a notification already posted stays until tapped or
         * dismissed.
         */
        fun cancel(context: Context) {
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarm(context))
        }
    }
}
