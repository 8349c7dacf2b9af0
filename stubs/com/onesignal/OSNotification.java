// Stand-in for OneSignal's OSNotification (not served).
package com.onesignal;

public final class OSNotification {
  private final String launchURL;

  public OSNotification(String launchURL) {
    this.launchURL = launchURL;
  }

  public String getLaunchURL() {
    return launchURL;
  }
}
