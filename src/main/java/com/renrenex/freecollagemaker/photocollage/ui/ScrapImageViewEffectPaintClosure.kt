/*
 * Returns a new plain Paint per call; setEffect then adds its colour filter.
 */
package com.renrenex.freecollagemaker.photocollage.ui

import android.graphics.Paint

internal object ScrapImageViewEffectPaintClosure : Function0<Paint> {
    override fun invoke() = Paint()
}
