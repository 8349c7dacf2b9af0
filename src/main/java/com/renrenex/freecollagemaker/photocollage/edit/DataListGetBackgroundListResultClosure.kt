/*
 * A suspend block returning the backgroundList of the DataList given at construction. The property
 * is read on each call, so later reassignments are seen.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.models.BackgroundResponse
import kotlinx.coroutines.CoroutineScope

internal class DataListGetBackgroundListResultClosure(private val list: DataList) :
    suspend (CoroutineScope) -> ArrayList<BackgroundResponse.BackgroundType.BackgroundSubType> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<BackgroundResponse.BackgroundType.BackgroundSubType> =
        list.backgroundList
}
