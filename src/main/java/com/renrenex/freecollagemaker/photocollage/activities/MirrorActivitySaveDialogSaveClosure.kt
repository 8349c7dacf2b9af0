/*
 * Captures the mirror editing area as a bitmap at the given size and saves it, then on the main
 * thread hides the progress bar, logs a save event and returns to the home screen.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.content.Intent
import androidx.core.view.isVisible
import com.renrenex.freecollagemaker.photocollage.util.CommonMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MirrorActivitySaveDialogSaveClosure(
    private val activity: MirrorActivity,
    private val width: Int,
    private val height: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = activity.getBitmapFromView(width, height)
        activity.save(bitmap)
        withContext(Dispatchers.Main) {
            activity.binding.progressBar.isVisible = false
            CommonMethods.firebaseEvent("save_image")
            Intent(activity, HomeActivity::class.java).run {
                // Home starts before finishAffinity, so it remains while this activity and those
                // below it with the same affinity are finished.
                activity.startActivity(this)
                activity.finishAffinity()
            }
        }
    }
}
