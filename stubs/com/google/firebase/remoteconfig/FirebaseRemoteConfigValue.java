// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (not served): a value read from the XML defaults.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {
  private final String value;

  FirebaseRemoteConfigValue(String value) {
    this.value = value;
  }

  public String asString() {
    return value;
  }

  @Override
  public String toString() {
    return value;
  }
}
