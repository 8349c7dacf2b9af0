// Stand-in for the OneSignal push SDK, v4 API (not served): no push service; it keeps the handler the app registers.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
  public enum LOG_LEVEL { NONE, VERBOSE }

  public interface OSNotificationOpenedHandler {
    void notificationOpened(OSNotificationOpenedResult result);
  }

  private static OSNotificationOpenedHandler notificationOpenedHandler;

  private OneSignal() {
  }

  public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
  }

  public static void initWithContext(Context context) {
  }

  public static void setAppId(String appId) {
  }

  public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
    notificationOpenedHandler = handler;
  }

  /** The handler the app registered: what a push being opened would call. */
  public static OSNotificationOpenedHandler getNotificationOpenedHandler() {
    return notificationOpenedHandler;
  }
}
