// Stand-in for OneSignal's OSNotificationOpenedResult (not served).
package com.onesignal;

/**
 * Has no getAction, unlike OneSignal's.
 */
public final class OSNotificationOpenedResult {
  private final OSNotification notification;

  public OSNotificationOpenedResult(OSNotification notification) {
    this.notification = notification;
  }

  public OSNotification getNotification() {
    return notification;
  }
}
