/*
 * Renders the edit area to a bitmap at the given size and saves it through the activity on the
 * calling dispatcher. It then runs the saved-step closure on the main dispatcher.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScrapBookActivitySaveDialogSaveClosure(
    private val activity: ScrapBookActivity,
    private val width: Int,
    private val height: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val finalBitmap = activity.getBitmapFromView(width, height)
        activity.save(finalBitmap)
        withContext(Dispatchers.Main, ScrapBookActivitySaveDialogSavedClosure(activity))
    }
}
