// Stand-in for androidx.hilt:hilt-work's HiltWorkerFactory (not served). The app has no workers.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;

public final class HiltWorkerFactory extends WorkerFactory {
  @Inject
  HiltWorkerFactory() {
  }

  @Override
  public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
    // No @HiltWorker exists; null lets WorkManager fall back to its default factory.
    return null;
  }
}
