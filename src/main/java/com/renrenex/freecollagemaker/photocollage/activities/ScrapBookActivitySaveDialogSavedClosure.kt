/*
 * Completes a save on the main thread. It hides the progress bar, reports save_image and starts
 * the home screen; finishAffinity then closes this activity and those below it in the task that
 * share its affinity.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent
import android.view.View
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import kotlinx.coroutines.CoroutineScope

internal class ScrapBookActivitySaveDialogSavedClosure(
    private val activity: ScrapBookActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.progressBar.visibility = View.GONE
        CommonMethods.firebaseEvent("save_image")
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finishAffinity()
    }
}
