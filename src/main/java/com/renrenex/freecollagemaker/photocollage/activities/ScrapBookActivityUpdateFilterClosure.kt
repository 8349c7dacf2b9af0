/*
 * Builds a blurred, textured and framed background for a scrapbook collage once Glide delivers a
 * bitmap, then gives it to the collage's scrap image view. The loaded bitmap is scaled to the
 * target size and blurred. Three layers are then drawn over it in a fixed order: the texture with
 * its own blend mode, the overlay in SCREEN mode, and the frame. Each layer is chosen by one of
 * the collage's position indices into the activity's data lists. The view's transform matrix is
 * saved before the image swap and restored after it, so the view keeps its placement.
 */
package com.renrenex.freecollagemaker.photocollage.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.commit451.nativestackblur.NativeStackBlur
import com.renrenex.freecollagemaker.photocollage.models.Collage
import kotlin.math.roundToInt

/**
 * Glide target built with the output size; a null blur falls back to the blur stored on the
 * collage.
 */
class ScrapBookActivityUpdateFilterClosure internal constructor(
    private val mWidth: Int,
    private val mHeight: Int,
    private val blur: Int?,
    private val collage: Collage,
    private val activity: ScrapBookActivity
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Source rect that crops the bitmap, centered, to the aspect ratio of the canvas
        fun fitImages(
            imageWidth: Float,
            imageHeight: Float,
            displayWidth: Float,
            displayHeight: Float
        ): Rect {
            val imageRatio = imageWidth / imageHeight
            val displayRatio = displayWidth / displayHeight
            // At both call sites imageWidth/imageHeight are the canvas size and the display sizes
            // are the layer bitmap, so the rect is cut from the layer. Canvas 1000x500 with an
            // 800x800 texture: 2 > 1, so h = (800 - 400)/2 = 200, giving Rect(0, 200, 800, 600),
            // an 800x400 band with the canvas ratio of 2.
            return if (imageRatio > displayRatio) {
                val h = (displayHeight - displayWidth / imageRatio) / 2
                Rect(0, h.toInt(), displayWidth.toInt(), (displayHeight - h).toInt())
            } else {
                val w = (displayWidth - imageRatio * displayHeight) / 2
                Rect(w.toInt(), 0, (displayWidth - w).toInt(), displayHeight.toInt())
            }
        }

        var bitmap: Bitmap = Bitmap.createScaledBitmap(
            resource,
            mWidth,
            mHeight,
            true
        )
        // The radius is the blur value divided by 1.5 and rounded, so blur 15 gives 10 and blur 4
        // gives 3.
        bitmap = NativeStackBlur.process(
            bitmap,
            ((blur ?: collage.blur) / 1.5).roundToInt()
        )
        val mutableBitmap: Bitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            Matrix(),
            true
        )
        val canvas = Canvas(mutableBitmap)
        val canvasRect = Rect(0, 0, mWidth, mHeight)

        // texturePosition indexes both the texture list and the texture mode list, so those two
        // lists must line up index for index; an out-of-range position throws.
        val textureResource =
            BitmapFactory.decodeResource(
                activity.resources,
                activity.dataList.getTextureList()[collage.texturePosition]
            )
        val textureResourceRect =
            fitImages(
                mWidth.toFloat(),
                mHeight.toFloat(),
                textureResource.width.toFloat(),
                textureResource.height.toFloat()
            )
        val texturePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.xfermode =
                PorterDuffXfermode(
                    activity.dataList.getTextureModeList()[collage.texturePosition]
                )
        }
        // The centred crop is stretched over the whole canvas and combined with the blurred photo
        // through the texture's own blend mode.
        canvas.drawBitmap(
            textureResource,
            textureResourceRect,
            canvasRect,
            texturePaint
        )

        val overlayResource =
            BitmapFactory.decodeResource(
                activity.resources,
                activity.dataList.getOverlayList()[collage.overlayPosition]
            )
        val overlayResourceRect =
            fitImages(
                mWidth.toFloat(),
                mHeight.toFloat(),
                overlayResource.width.toFloat(),
                overlayResource.height.toFloat()
            )
        val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
        }
        canvas.drawBitmap(
            overlayResource,
            overlayResourceRect,
            canvasRect,
            overlayPaint
        )

        val frameResource =
            BitmapFactory.decodeResource(
                activity.resources,
                activity.dataList.getFrameList()[collage.framePosition]
            )
        // Unlike the texture and overlay, the whole frame bitmap is stretched to the canvas
        // without aspect cropping. It is drawn last with a default paint, so it sits on top of the
        // earlier layers.
        val frameResourceRect =
            Rect(0, 0, frameResource.width, frameResource.height)
        val framePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawBitmap(frameResource, frameResourceRect, canvasRect, framePaint)

        // Temp save mMatrix
        val matrixValues = FloatArray(9)
        // If scrapImageView is null, all three calls are skipped and the array goes unused.
        collage.scrapImageView?.mMatrix?.getValues(matrixValues)
        collage.scrapImageView?.setImage(BitmapDrawable(activity.resources, mutableBitmap))
        // Set saved mMatrix
        collage.scrapImageView?.mMatrix?.setValues(matrixValues)
    }

    /**
     * No placeholder is shown and nothing is released when Glide clears the load.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
