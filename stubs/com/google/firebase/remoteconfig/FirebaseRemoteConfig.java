// Stand-in for Firebase Remote Config (not served). There is no server here: values come from the XML defaults.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private final Map<String, String> defaults = new HashMap<>();

  private FirebaseRemoteConfig() {
  }

  public static FirebaseRemoteConfig getInstance() {
    // Needs no initialized FirebaseApp, unlike Firebase's getInstance, which throws without one;
    // only setDefaultsAsync here asks FirebaseApp for its context.
    return INSTANCE;
  }

  /** Nothing is ever fetched here, so the settings change nothing. */
  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  /** Reads {@code <defaultsMap><entry><key/><value/></entry>…</defaultsMap>} and replaces the defaults with it. */
  public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
    // The XML is parsed on the caller's thread and the returned task is already complete; Firebase
    // does this work asynchronously.
    Map<String, String> read = new HashMap<>();
    XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
    try {
      String tag = null, key = null, value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
          if ("value".equals(tag)) value = "";
        } else if (event == XmlPullParser.TEXT) {
          if ("key".equals(tag)) key = parser.getText();
          else if ("value".equals(tag)) value = parser.getText();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName())) {
            if (key != null && value != null) read.put(key, value);
            key = value = null;
          }
          tag = null;
        }
      }
    } catch (Exception e) {
      return Tasks.forException(e);
    } finally {
      parser.close();
    }
    synchronized (defaults) {
      defaults.clear();
      defaults.putAll(read);
    }
    return Tasks.forResult(null);
  }

  /** No server answers: the task completes at once, activating nothing new. */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public long getLong(String key) {
    try {
      return Long.parseLong(getString(key).trim());
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  public String getString(String key) {
    synchronized (defaults) {
      String value = defaults.get(key);
      return value == null ? "" : value;
    }
  }

  public Map<String, FirebaseRemoteConfigValue> getAll() {
    Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
    synchronized (defaults) {
      for (Map.Entry<String, String> entry : defaults.entrySet()) {
        all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue()));
      }
    }
    return all;
  }
}
