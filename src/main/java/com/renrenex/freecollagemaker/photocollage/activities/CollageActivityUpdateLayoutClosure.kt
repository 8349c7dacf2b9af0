/*
 * After a 100 ms pause, applies the collage cell's crop path as the image view's shape.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import com.renrenex.freecollagemaker.photocollage.models.Collage
import com.renrenex.freecollagemaker.photocollage.ui.ZoomImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CollageActivityUpdateLayoutClosure(
    private val imageView: ZoomImageView,
    private val collage: Collage
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        // cropPath is read only after the pause, so the path in effect at that moment is the one
        // applied.
        imageView.setShapePath(collage.cropPath)
    }
}
