/*
 * Waits half a second, then calls fill on the zoom image view of both swapped cells.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.models.Collage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CollageActivitySwapClosure(
    private val firstCollage: Collage,
    private val secondCollage: Collage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the scope within these 500 ms skips both fills.
        delay(500)
        firstCollage.zoomImageView.fill()
        secondCollage.zoomImageView.fill()
    }
}
