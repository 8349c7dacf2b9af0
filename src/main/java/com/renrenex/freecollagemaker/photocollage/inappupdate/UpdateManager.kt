/*
 * Builder-style wrapper around the Play AppUpdateManager. builder creates it for an activity, mode
 * sets the update type (flexible unless changed), and start queries the update info and launches
 * the flow. activityResult must receive the activity's results so it can react to a declined flow.
 * For a flexible update, installStateListener is registered before launching. It is dropped when
 * the download finishes, fails or is canceled, when the flow result is not RESULT_OK, or when the
 * activity is destroyed.
 */
package com.renrenex.freecollagemaker.photocollage.inappupdate

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Play in-app update: asks the store for an update of the app and, when there is one, starts its flow
 * in the chosen [AppUpdateType] mode. A flexible update is installed as soon as it is downloaded.
 */
class UpdateManager private constructor(private val activity: AppCompatActivity) {

    companion object {
        private const val TAG = "UpdateManager"
        /**
         * Request code given to startUpdateFlowForResult; activityResult reacts only to results
         * that carry it.
         */
        private const val UPDATE_REQUEST_CODE = 530

        fun builder(activity: AppCompatActivity): UpdateManager = UpdateManager(activity)
    }

    /**
     * Set through mode before start. start checks it with isUpdateTypeAllowed and passes it to
     * AppUpdateOptions.
     */
    private var mode: Int = AppUpdateType.FLEXIBLE

    /**
     * Created on first access, so building an UpdateManager does not reach the update service
     * until start or activityResult runs.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(activity) }

    /**
     * Unregisters itself on each final state so it stops receiving updates. On DOWNLOADED it then
     * calls completeUpdate, which starts installing the downloaded update.
     */
    private val installStateListener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.unregisterListener(installStateListener)
            appUpdateManager.completeUpdate()
        } else if (state.installStatus() == InstallStatus.FAILED || state.installStatus() == InstallStatus.CANCELED) {
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    /**
     * Returns this so calls chain, e.g. builder(activity).mode(AppUpdateType.IMMEDIATE).start().
     */
    fun mode(mode: Int): UpdateManager {
        this.mode = mode
        return this
    }

    /**
     * Asynchronous: the appUpdateInfo task reports to the listeners below. A failed query, no
     * available update, or a mode the update does not allow only logs.
     */
    fun start() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(mode)) {
                    // Only the flexible mode registers the install listener, since only that mode
                    // downloads in the background while the app keeps running.
                    if (mode == AppUpdateType.FLEXIBLE) {
                        appUpdateManager.registerListener(installStateListener)
                        // Released with the screen, whether or not the update was downloaded
                        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_DESTROY) appUpdateManager.unregisterListener(installStateListener)
                        })
                    }
                    // If the flow's intent cannot be sent, the exception is logged, and a listener
                    // registered above stays until a final install state or the activity's
                    // destruction.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            info, activity, AppUpdateOptions.newBuilder(mode).build(), UPDATE_REQUEST_CODE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        Log.d(TAG, "start : update flow not started", e)
                    }
                } else {
                    Log.d(TAG, "start : no update")
                }
            }
            .addOnFailureListener { e ->
                Log.d(TAG, "start : no update information", e)
            }
    }

    fun activityResult(requestCode: Int, resultCode: Int) {
        // Any result but RESULT_OK for this request code, such as RESULT_CANCELED, drops the
        // install listener, because the flow was not accepted.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Log.d(TAG, "activityResult : update not started, resultCode = $resultCode")
            appUpdateManager.unregisterListener(installStateListener)
        }
    }
}
