/*
 * An image view that paints extra layers over its normal content in dispatchDraw: a color filter
 * set on the drawable, then a texture, an overlay and a frame bitmap. Each setter stores its value
 * and calls invalidate, and each layer stays until a setter replaces it. Texture and overlay are
 * center-cropped to the view's aspect ratio by fitImages, while the frame is stretched over the
 * full view.
 */
package com.renrenex.freecollagemaker.photocollage.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

open class EffectsImageView : ShapeableImageView {
    private var mEffect: ColorMatrixColorFilter? = null
    private var mOverlayBitmap: Bitmap? = null
    private var mTextureBitmap: Bitmap? = null
    private var mFrameBitmap: Bitmap? = null
    private var mTextureMode: PorterDuff.Mode? = null

    constructor(context: Context) : super(context) {
        // SCREEN is the texture blend mode until setTexture supplies another.
        mTextureMode = PorterDuff.Mode.SCREEN
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mTextureMode = PorterDuff.Mode.SCREEN
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mTextureMode = PorterDuff.Mode.SCREEN
        init()
    }

    private fun init() {
        // Clears the skip-drawing flag so the view's draw pass always runs.
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val viewWidth = width.toFloat()
        val viewHeight: Float = height.toFloat()
        val rectViewFit = Rect(0, 0, viewWidth.toInt(), viewHeight.toInt())
        // The filter is set on the drawable, not on a Paint, so it tints only the image and none
        // of the bitmap layers drawn below.
        mEffect?.let {
            drawable.colorFilter = it
        }
        // The layers are drawn in this order, so the overlay blends over the texture and the frame
        // is painted last, over everything.
        mTextureBitmap?.let {
            val fitTexture = fitImages(viewWidth, viewHeight, it.width.toFloat(), it.height.toFloat())
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.xfermode = PorterDuffXfermode(mTextureMode)
            canvas.drawBitmap(it, fitTexture, rectViewFit, paint)
        }
        mOverlayBitmap?.let {
            val fitOverlay = fitImages(viewWidth, viewHeight, it.width.toFloat(), it.height.toFloat())
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
            canvas.drawBitmap(it, fitOverlay, rectViewFit, paint)
        }
        mFrameBitmap?.let {
            // The whole frame bitmap is used as the source, so it is stretched to the view without
            // keeping its aspect ratio.
            val frameRect = Rect(0, 0, it.width, it.height)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvas.drawBitmap(it, frameRect, rectViewFit, paint)
        }
    }

    fun setTexture(bitmap: Bitmap, mode: PorterDuff.Mode) {
        mTextureBitmap = bitmap
        mTextureMode = mode
        invalidate()
    }

    fun setOverlay(bitmap: Bitmap) {
        mOverlayBitmap = bitmap
        invalidate()
    }

    fun setFrame(bitmap: Bitmap) {
        mFrameBitmap = bitmap
        invalidate()
    }

    fun setEffect(colorMatrixColorFilter: ColorMatrixColorFilter) {
        mEffect = colorMatrixColorFilter
        invalidate()
    }

    /**
     * Returns a centered crop of the bitmap with the view's aspect ratio. For example, a 200x100
     * view (ratio 2) and a 100x100 bitmap take the first branch: top = (100 - 100/2)/2 = 25,
     * giving (0, 25, 100, 75), which is 100x50 and has ratio 2.
     */
    private fun fitImages(
        viewWidth: Float,
        viewHeight: Float,
        bitmapWidth: Float,
        bitmapHeight: Float
    ): Rect {
        var left: Float
        var top: Float
        val rect: Rect
        val viewRatio = viewWidth / viewHeight
        val ratioBitmap = bitmapWidth / bitmapHeight
        // When the view is relatively wider, the bitmap's top and bottom are trimmed. Otherwise
        // its left and right sides are trimmed.
        if (viewRatio > ratioBitmap) {
            top = (bitmapHeight - (bitmapWidth / viewRatio)) / 2
            rect = Rect(0, top.toInt(), bitmapWidth.toInt(), (bitmapHeight - top).toInt())
        } else {
            left = (bitmapWidth - (viewRatio * bitmapHeight)) / 2
            rect = Rect(left.toInt(), 0, (bitmapWidth - left).toInt(), bitmapHeight.toInt())
        }
        return rect
    }
}
