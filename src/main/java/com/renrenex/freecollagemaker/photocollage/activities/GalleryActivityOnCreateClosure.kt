/*
 * Feeds the gallery's folder list to its spinner adapter, skipping the update once the activity is
 * destroyed.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import kotlinx.coroutines.CoroutineScope

internal class GalleryActivityOnCreateClosure(private val activity: GalleryActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.isDestroyed) activity.spinnerAdapter.setData(activity.folderList)
    }
}
