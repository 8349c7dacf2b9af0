/*
 * Draws a mirrored collage from one source image. setImage stores a copy of the image and three
 * flipped versions of it. For each item in the Mirror list, onDraw picks one of those four bitmaps
 * and draws its srcRectTemp crop into its dstRect, using a shared paint that carries the filter
 * from setEffect. dispatchDraw then adds an optional texture and an optional overlay, each
 * center-cropped to the view's aspect ratio and blended with a Porter-Duff mode, and finally a
 * frame stretched over the whole view. A drag pans all item crops together: ACTION_DOWN picks the
 * touched item, ACTION_MOVE offsets srcRectTemp from srcRect, and ACTION_UP copies srcRectTemp
 * back into srcRect.
 */
package com.renrenex.freecollagemaker.photocollage.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.renrenex.freecollagemaker.photocollage.models.Mirror
import kotlin.math.roundToInt

class MirrorImageView : View {

    /**
     * Used only for the mirror items in onDraw, so the color filter from setEffect tints them but
     * not the texture, overlay or frame.
     */
    private val mPaint: Paint by lazy {
        Paint()
    }
    private var mEffect: ColorMatrixColorFilter? = null
    private var mTextureBitmap: Bitmap? = null
    private var mTextureMode: PorterDuff.Mode = PorterDuff.Mode.SCREEN
    private var mOverlayBitmap: Bitmap? = null
    private var mFrameBitmap: Bitmap? = null

    var mainBitmap: Bitmap? = null
    private var flipHorizontalBitmap: Bitmap? = null
    private var flipVerticalBitmap: Bitmap? = null
    private var flipBitmap: Bitmap? = null

    private var startX: Float = 0f
    private var startY: Float = 0f

    /**
     * Index of the item that was under the last ACTION_DOWN. It starts at 0 and keeps its old
     * value if a touch lands outside every dstRect.
     */
    private var itemSelected = 0

    var touchCallback: (() -> Unit)? = null

    var mirror: Mirror? = null
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mirror?.let {
            for (i in it.list) {
                // Draws srcRectTemp rather than srcRect, so a drag is shown before ACTION_UP
                // commits it. This requires setImage to have run first, because the non-null
                // assertion fails when the chosen bitmap is null.
                canvas.drawBitmap(getFlipBitmap(i.flipHorizontal, i.flipVertical)!!, i.srcRectTemp, i.dstRect, mPaint)
            }
        }
    }

    /**
     * Runs after onDraw, so the texture, overlay and frame are drawn on top of the mirror items,
     * in that order.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val rect = Rect(0, 0, width, height)
        if (mTextureBitmap != null) {
            val srcRect = fitImages(
                width.toFloat(),
                height.toFloat(),
                mTextureBitmap!!.width.toFloat(),
                mTextureBitmap!!.height.toFloat()
            )
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.xfermode = PorterDuffXfermode(mTextureMode)
            canvas.drawBitmap(mTextureBitmap!!, srcRect, rect, paint)
        }
        if (mOverlayBitmap != null) {
            val srcRect = fitImages(
                width.toFloat(),
                height.toFloat(),
                mOverlayBitmap!!.width.toFloat(),
                mOverlayBitmap!!.height.toFloat()
            )
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
            canvas.drawBitmap(mOverlayBitmap!!, srcRect, rect, paint)
        }
        if (mFrameBitmap != null) {
            // The frame uses its full bitmap without cropping and is stretched to the view, even
            // if the aspect ratios differ.
            val srcRect = Rect(0, 0, mFrameBitmap!!.width, mFrameBitmap!!.height)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvas.drawBitmap(mFrameBitmap!!, srcRect, rect, paint)
        }
    }

    fun setEffect(colorMatrixColorFilter: ColorMatrixColorFilter) {
        this.mEffect = colorMatrixColorFilter
        mPaint.colorFilter = mEffect
        invalidate()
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

    /**
     * Returns a centered crop of the resource with the same aspect ratio as the view. For example,
     * a 200x100 view (ratio 2) over a 100x100 resource takes the first branch: y = (100 - 50) / 2
     * = 25, giving Rect(0, 25, 100, 75). A 100x200 view over the same resource gives x = 25 and
     * Rect(25, 0, 75, 100).
     */
    private fun fitImages(viewWidth: Float, viewHeight: Float, resWidth: Float, resHeight: Float): Rect {
        val scale = viewWidth / viewHeight
        val resScale = resWidth / resHeight

        return if (scale > resScale) {
            val y = ((resHeight - resWidth / scale) / 2)
            Rect(0, y.toInt(), resWidth.toInt(), (resHeight - y).toInt())
        } else {
            val x = ((resWidth - scale * resHeight) / 2)
            Rect(x.toInt(), 0, (resWidth - x).toInt(), resHeight.toInt())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val x2 = event.x
                val y2 = event.y

                if (mirror != null) {
                    val item = mirror!!.list[itemSelected]

                    // The delta is measured from the ACTION_DOWN point and added to the committed
                    // srcRect, not to the previous move, so each move recomputes the whole offset.
                    var deltaX = (x2 - startX).roundToInt()
                    var deltaY = (y2 - startY).roundToInt()

                    // Each item flips the delta back again according to its own flags. As a
                    // result, items flipped the same way as the selected one show content moving
                    // with the finger, and mirrored items move the opposite way, which keeps the
                    // reflections lined up. For example, a drag of +10 on an unflipped item moves
                    // its crop left by 10.
                    if (item.flipHorizontal) {
                        deltaX = 0 - deltaX
                    }
                    if (item.flipVertical) {
                        deltaY = 0 - deltaY
                    }

                    for (i in mirror!!.list) {
                        val top: Int
                        val bottom: Int
                        if (i.flipVertical) {
                            top = i.srcRect.top + deltaY
                            bottom = i.srcRect.bottom + deltaY
                        } else {
                            top = i.srcRect.top - deltaY
                            bottom = i.srcRect.bottom - deltaY
                        }
                        val left: Int
                        val right: Int
                        if (i.flipHorizontal) {
                            left = i.srcRect.left + deltaX
                            right = i.srcRect.right + deltaX
                        } else {
                            left = i.srcRect.left - deltaX
                            right = i.srcRect.right - deltaX
                        }

                        // Each axis is accepted only if the crop stays inside the bitmap. A
                        // rejected axis keeps its last accepted value, so the crop stops at the
                        // edge. Without a mainBitmap the limit is 0, so nothing moves. The flipped
                        // copies have the same size as mainBitmap, so one bound covers all four.
                        if (top >= 0 && bottom <= (mainBitmap?.height ?: 0)) {
                            i.srcRectTemp.top = top
                            i.srcRectTemp.bottom = bottom
                        }
                        if (left >= 0 && right <= (mainBitmap?.width ?: 0)) {
                            i.srcRectTemp.left = left
                            i.srcRectTemp.right = right
                        }
                    }
                    invalidate()
                }
            }
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                if (mirror != null) {
                    // If dstRects overlap, the last matching item wins, because later matches
                    // overwrite itemSelected.
                    for (i in mirror!!.list.indices) {
                        if (mirror!!.list[i].dstRect.left <= startX.roundToInt() && startX.roundToInt() <= mirror!!.list[i].dstRect.right) {
                            if (mirror!!.list[i].dstRect.top <= startY.roundToInt() && startY.roundToInt() <= mirror!!.list[i].dstRect.bottom) {
                                itemSelected = i
                            }
                        }
                    }
                }
                // Fires on every press, even when no mirror is set.
                touchCallback?.invoke()
            }
            MotionEvent.ACTION_UP -> {
                if (mirror != null) {
                    mirror!!.list?.let {
                        for (i in mirror!!.list) {
                            // Commits the drag, so the next drag starts from where this one ended.
                            i.srcRect.left = i.srcRectTemp.left
                            i.srcRect.right = i.srcRectTemp.right
                            i.srcRect.top = i.srcRectTemp.top
                            i.srcRect.bottom = i.srcRectTemp.bottom
                        }
                    }
                }
            }
        }
        // Consumes every event so that the view keeps receiving the MOVE and UP events of the
        // gesture.
        return true
    }

    fun setImage(bitmap: Bitmap) {
        // Frees the bitmaps from any earlier call before they are replaced.
        mainBitmap?.recycle()
        flipHorizontalBitmap?.recycle()
        flipVerticalBitmap?.recycle()
        flipBitmap?.recycle()

        // Keeps a separate copy, so recycling mainBitmap on the next call does not affect the
        // caller's bitmap.
        mainBitmap = bitmap.copy(bitmap.config, bitmap.isMutable())
        flipHorizontalBitmap = flipBitmap(bitmap, true, false)
        flipVerticalBitmap = flipBitmap(bitmap, false, true)
        flipBitmap = flipBitmap(bitmap, true, true)
        invalidate()
    }

    private fun getFlipBitmap(flipHorizontal: Boolean, flipVertical: Boolean) = when {
        flipHorizontal && flipVertical -> flipBitmap
        flipHorizontal && !flipVertical -> flipHorizontalBitmap
        !flipHorizontal && flipVertical -> flipVerticalBitmap
        else -> mainBitmap
    }

    /**
     * Scales by -1 around the center, so the mirrored image keeps the bounds 0 to width and 0 to
     * height. The crop rectangles therefore stay valid in every variant.
     */
    private fun flipBitmap(source: Bitmap, xFlip: Boolean, yFlip: Boolean): Bitmap? {
        val matrix = Matrix()
        matrix.postScale(
            if (xFlip) -1f else 1f, if (yFlip) -1f else 1f, source.width / 2f,
            source.height / 2f
        )

        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
