/*
 * Renders the editing area to a bitmap at the given size and saves it, then on the main thread
 * hides the progress bar, logs a save event and returns to the home screen.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent
import android.view.View
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CollageActivitySaveDialogSaveClosure(
    private val activity: CollageActivity,
    private val width: Int,
    private val height: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = activity.getBitmapFromView(width, height)
        activity.save(bitmap)
        withContext(Dispatchers.Main) {
            activity.binding.progressBar.visibility = View.GONE
            CommonMethods.firebaseEvent("save_image")
            // Home starts before finishAffinity, so it remains while this activity and those below
            // it with the same affinity are finished.
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.finishAffinity()
        }
    }
}
