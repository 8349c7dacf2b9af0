/*
 * Empty suspend block: it takes a coroutine scope, ignores it and returns Unit.
 */
package com.renrenex.freecollagemaker.photocollage.edit

import kotlinx.coroutines.CoroutineScope

internal class DataListGetStickerListNoConnectivityClosure : suspend (CoroutineScope) -> Unit {
    // Intentionally does nothing.
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
