/*
 * Declares a single method that injects dependencies into a given ReminderAlarmReceiver.
 */
package com.velrovan.frenchenglishbible.readingplan_reminder;

public interface ReminderAlarmReceiver_GeneratedInjector {
  void injectReminderAlarmReceiver(ReminderAlarmReceiver reminderAlarmReceiver);
}
