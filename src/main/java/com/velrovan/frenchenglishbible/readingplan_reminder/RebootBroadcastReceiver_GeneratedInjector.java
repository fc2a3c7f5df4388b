/*
 * Declares a single method that injects dependencies into a given RebootBroadcastReceiver.
 */
package com.velrovan.frenchenglishbible.readingplan_reminder;

public interface RebootBroadcastReceiver_GeneratedInjector {
  void injectRebootBroadcastReceiver(RebootBroadcastReceiver rebootBroadcastReceiver);
}
