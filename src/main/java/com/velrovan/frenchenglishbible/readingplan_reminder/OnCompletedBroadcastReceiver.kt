package com.velrovan.frenchenglishbible.readingplan_reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velrovan.frenchenglishbible.data.BibleDatabase

/** Told when a plan is completed: the reminder stops once no started plan is left to read. */
class OnCompletedBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (BibleDatabase.getDatabase(context).readingPlanDao().statuses(false).isEmpty()) {
            ReminderAlarmReceiver.cancel(context)
        }
    }
}
