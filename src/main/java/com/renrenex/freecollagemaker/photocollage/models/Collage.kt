/*
 * Holds the editing state of one photo cell in a collage: the zoomable view that shows it, an
 * optional photo URI or path, layout placement values, and the chosen effect, frame, overlay,
 * texture and blur settings.
 */
package com.renrenex.freecollagemaker.photocollage.models

import android.net.Uri
import androidx.constraintlayout.widget.Guideline
import com.renrenex.freecollagemaker.photocollage.ui.MirrorImageView
import com.renrenex.freecollagemaker.photocollage.ui.ScrapImageView
import com.renrenex.freecollagemaker.photocollage.ui.ZoomImageView

/**
 * The bias and percent fields default to -1f, the setting fields to 0, and all optional views to
 * null. Being a data class, copy() gives a new Collage that still points at the same view objects.
 */
data class Collage(var zoomImageView: ZoomImageView,
                   var photoUri: Uri? = null,
                   var photoPath: String? = null,
                   var verticalBias: Float = -1f,
                   var horizontalBias: Float = -1f,
                   var widthPercent: Float = -1f,
                   var heightPercent: Float = -1f,
                   var cropPath: String = "",
                   var effectPosition: Int = 0,
                   var framePosition: Int = 0,
                   var overlayPosition: Int = 0,
                   var texturePosition: Int = 0,
                   var blur: Int = 0,
                   var scrapImageView: ScrapImageView? = null,
                   var mirrorImageView: MirrorImageView? = null,
                   var startGuideline: Guideline? = null,
                   var endGuideline: Guideline? = null,
                   var topGuideline: Guideline? = null,
                   var bottomGuideline: Guideline? = null)
