package com.velrovan.frenchenglishbible.readingplan_reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velrovan.frenchenglishbible.data.BibleDatabase

/** Alarms do not survive a reboot: this arms the reading-plan reminder again while a plan is read. */
class RebootBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED &&
            BibleDatabase.getDatabase(context).readingPlanDao().statuses(false).isNotEmpty()
        ) {
            ReminderAlarmReceiver.schedule(context)
        }
    }
}
