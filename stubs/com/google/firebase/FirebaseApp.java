// Stand-in for Firebase's FirebaseApp (not served): keeps the application context for the other Firebase stand-ins.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
  private static FirebaseApp instance;
  private final Context applicationContext;

  private FirebaseApp(Context applicationContext) {
    this.applicationContext = applicationContext;
  }

  public static FirebaseApp initializeApp(Context context) {
    // Each call replaces the app here; Firebase keeps and returns an existing default app.
    instance = new FirebaseApp(context.getApplicationContext());
    return instance;
  }

  public static FirebaseApp getInstance() {
    if (instance == null) {
      throw new IllegalStateException("Default FirebaseApp is not initialized: call FirebaseApp.initializeApp(Context) first.");
    }
    return instance;
  }

  public Context getApplicationContext() {
    return applicationContext;
  }
}
