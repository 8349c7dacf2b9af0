/*
 * A suspend block returning the stickerList of the DataList passed at construction. The property
 * is read anew at each invocation, so reassignments are seen.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import com.renrenex.freecollagemaker.photocollage.models.StickerResponse
import kotlinx.coroutines.CoroutineScope

internal class DataListGetStickerListResultClosure(private val list: DataList) :
    suspend (CoroutineScope) -> ArrayList<StickerResponse.Data.StickerType> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<StickerResponse.Data.StickerType> =
        list.stickerList
}
