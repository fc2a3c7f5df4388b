/*
 * Declares a single method that injects dependencies into a given OnCompletedBroadcastReceiver.
 */
package com.velrovan.frenchenglishbible.readingplan_reminder;

public interface OnCompletedBroadcastReceiver_GeneratedInjector {
  void injectOnCompletedBroadcastReceiver(OnCompletedBroadcastReceiver onCompletedBroadcastReceiver);
}
