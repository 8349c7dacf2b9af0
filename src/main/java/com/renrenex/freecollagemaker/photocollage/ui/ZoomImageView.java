package com.renrenex.freecollagemaker.photocollage.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.core.graphics.PathParser;

import com.renrenex.freecollagemaker.photocollage.AppMethods;

/**
 * A cell of the collage. The photo is drawn through a matrix: a centre-crop fit to the cell, then the
 * user's zoom (1x to 5x) and pan, always covering the cell. Dragging pans, pinching zooms; a tap or
 * long press goes to the click listeners. The cell is clipped to its shape, inset by the space and
 * rounded by the corner radius. Rotations and flips are baked into the bitmap; rotate and the flip
 * flags record them so that the blur can rebuild the photo as rotate(flip(original)).
 */
public class ZoomImageView extends EffectsImageView {
    /**
     * Zoom is clamped to 1x to 5x after each change: from 1x, nine zoomIn steps reach 1.2^9 ≈
     * 5.16, held at 5.
     */
    private static final float MAX_ZOOM = 5f, ZOOM_STEP = 1.2f;

    public boolean mIsSelected;
    private final Matrix fit = new Matrix(), zoom = new Matrix(), imageMatrix = new Matrix();
    /**
     * zoomSetup starts true, so the first fit starts from no zoom.
     */
    private boolean flipHorizontal, flipVertical, zoomSetup = true, maintainZoom;
    private float rotate;
    private int spaceWidth, cornerRadius;
    /** The part cut away from the cell, in the layout's units; null for a plain rectangle. */
    private Path shape;
    /** The drawn area in view coordinates, rebuilt when null. */
    private Path clip;

    private final ScaleGestureDetector pinch = new ScaleGestureDetector(getContext(),
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Scales about the fingers' focus; setZoom then clamps the zoom and closes any
                    // gap.
                    zoom.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    setZoom();
                    return true;
                }
            });
    private final GestureDetector gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return performClick();
        }

        @Override
        public void onLongPress(MotionEvent e) {
            performLongClick();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (pinch.isInProgress()) return false;
            // The distances are the previous position minus the new one, hence the minus signs.
            zoom.postTranslate(-distanceX, -distanceY);
            setZoom();
            return true;
        }
    });

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    /** Shows the drawable fitted to the cell; the user's zoom is kept if maintainZoom was set. */
    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
        if (!maintainZoom) zoomSetup = true;
        setZoom();
    }

    /**
     * Fits the photo to the cell and applies the user's zoom, first reset if zoomSetup was set (and
     * maintainZoom was not). Waits for the layout when the cell has no size yet.
     */
    public void setZoom() {
        Drawable drawable = getDrawable();
        int width = getWidth(), height = getHeight();
        // Without a drawable or a size nothing changes; onLayout calls this again once the size is
        // known.
        if (drawable == null || width == 0 || height == 0) return;
        if (zoomSetup && !maintainZoom) zoom.reset();
        // Both flags are spent by this fit, so maintainZoom protects only the next one.
        zoomSetup = maintainZoom = false;

        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Centre-crop: the larger ratio covers the cell. E.g. cell 300x200, photo 600x600: scale
        // 0.5, photo 300x300, moved up 50.
        float scale = Math.max(width / image.width(), height / image.height());
        fit.setScale(scale, scale);
        fit.postTranslate((width - image.width() * scale) / 2, (height - image.height() * scale) / 2);

        float[] values = new float[9];
        zoom.getValues(values);
        // zoom only scales uniformly and translates, so MSCALE_X is its scale. E.g. 6 gives factor
        // 5/6, and 0.8 gives 1.25.
        float factor = Math.max(1f, Math.min(values[Matrix.MSCALE_X], MAX_ZOOM)) / values[Matrix.MSCALE_X];
        zoom.postScale(factor, factor, width / 2f, height / 2f);
        imageMatrix.set(fit);
        imageMatrix.postConcat(zoom);
        imageMatrix.mapRect(image);
        // At 1x or more the photo is no smaller than the cell, so at most one edge per axis leaves
        // a gap; this shifts that edge flush.
        float dx = image.left > 0 ? -image.left : image.right < width ? width - image.right : 0;
        float dy = image.top > 0 ? -image.top : image.bottom < height ? height - image.bottom : 0;
        // Applied to zoom too, so the next change starts from the corrected position.
        zoom.postTranslate(dx, dy);
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    public boolean isZoomSetup() {
        return zoomSetup;
    }

    /** true: the next fit (at the next layout) resets the user's zoom. */
    public void setZoomSetup(boolean zoomSetup) {
        this.zoomSetup = zoomSetup;
    }

    public boolean isMaintainZoom() {
        return maintainZoom;
    }

    public void setMaintainZoom(boolean maintainZoom) {
        this.maintainZoom = maintainZoom;
    }

    public void fill() {
        zoomSetup = true;
        maintainZoom = false;
        setZoom();
    }

    public void zoomIn() {
        zoom.postScale(ZOOM_STEP, ZOOM_STEP, getWidth() / 2f, getHeight() / 2f);
        setZoom();
    }

    public void zoomOut() {
        zoom.postScale(1 / ZOOM_STEP, 1 / ZOOM_STEP, getWidth() / 2f, getHeight() / 2f);
        setZoom();
    }

    public float getRotate() {
        return rotate;
    }

    public void rotateLeft() {
        rotateBy(-90);
    }

    public void rotateRight() {
        rotateBy(90);
    }

    private void rotateBy(float degrees) {
        // Java's % keeps the sign, so rotate stays within -270 to 270: one rotateLeft from 0 gives
        // -90.
        rotate = (rotate + degrees) % 360;
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        bake(matrix);
        // The baked bitmap swaps width and height, so the zoom is reset and the photo refitted.
        fill();
    }

    public boolean getFlipHorizontal() {
        return flipHorizontal;
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
    }

    public boolean getFlipVertical() {
        return flipVertical;
    }

    public void setFlipVertical(boolean flipVertical) {
        this.flipVertical = flipVertical;
    }

    /** Mirrors the photo left to right on screen (the caller toggles the flag). */
    public void flipHorizontal() {
        flip(-1, 1);
    }

    /** Mirrors the photo top to bottom on screen (the caller toggles the flag). */
    public void flipVertical() {
        flip(1, -1);
    }

    private void flip(float scaleX, float scaleY) {
        // On a photo turned by 90°, a flip on screen is the other flip of the original photo.
        if (rotate % 180 != 0) {
            flipHorizontal = !flipHorizontal;
            flipVertical = !flipVertical;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        bake(matrix);
        // The same part of the photo stays in the cell, mirrored.
        zoom.preScale(scaleX, scaleY, getWidth() / 2f, getHeight() / 2f);
        // Together these keep MSCALE_X of zoom positive, which the clamp in setZoom reads as the
        // scale.
        zoom.postScale(scaleX, scaleY, getWidth() / 2f, getHeight() / 2f);
        setZoom();
    }

    /** Replaces the photo by itself transformed by the matrix. */
    private void bake(Matrix matrix) {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        Bitmap bitmap = AppMethods.INSTANCE.drawableToBitmap(drawable);
        setImageDrawable(new BitmapDrawable(getResources(),
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)));
    }

    public void setSpaceWidth(int spaceWidth) {
        this.spaceWidth = spaceWidth;
        clip = null;
        invalidate();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        clip = null;
        invalidate();
    }

    /**
     * SVG path data of the part cut away from the cell ("" for none), in per-mille of the collage with
     * the origin at the cell's top-left: its bounds are the cell (a shape drawn in other units, such as
     * the 512-unit heart, is framed by a rectangle around the cell), so it is scaled from its bounds.
     */
    public void setShapePath(String pathData) {
        // An empty string clears the shape.
        shape = pathData.isEmpty() ? null : PathParser.createPathFromPathData(pathData);
        // EVEN_ODD: nested subpaths cut holes whatever their direction.
        if (shape != null) shape.setFillType(Path.FillType.EVEN_ODD);
        clip = null;
        invalidate();
    }

    private Path getClip() {
        if (clip != null) return clip;
        int width = getWidth(), height = getHeight();
        clip = new Path();
        // The space insets every side of the cell; a radius of 0 gives square corners.
        clip.addRoundRect(new RectF(spaceWidth, spaceWidth, width - spaceWidth, height - spaceWidth),
                cornerRadius, cornerRadius, Path.Direction.CW);
        if (shape != null) {
            RectF bounds = new RectF();
            shape.computeBounds(bounds, true);
            Matrix matrix = new Matrix();
            // The shape's own bounds fill the whole cell, not the inset area, so its units don't
            // matter.
            matrix.setRectToRect(bounds, new RectF(0, 0, width, height), Matrix.ScaleToFit.FILL);
            Path cut = new Path(shape);
            cut.transform(matrix);
            clip.op(cut, Path.Op.DIFFERENCE);
            // the space also runs along the cut edges
            Paint stroke = new Paint();
            stroke.setStyle(Paint.Style.STROKE);
            // A stroke twice the space wide takes the space from each side of the cut edge,
            // matching the inset at the outer edges.
            stroke.setStrokeWidth(2 * spaceWidth);
            Path gap = new Path();
            stroke.getFillPath(cut, gap);
            clip.op(gap, Path.Op.DIFFERENCE);
        }
        return clip;
    }

    /** The cell as drawn on screen but on a transparent bitmap, for the export; null before the layout. */
    public Bitmap getTransparentBitmap() {
        if (getWidth() == 0 || getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw(), not onDraw(), so the clip applies; ARGB_8888 keeps the clipped-away parts
        // transparent.
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        // The clip wraps super.draw, so the background is cut to the shape too.
        canvas.clipPath(getClip());
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    /** Clipped to its shape, space and corners: what lies around shows through even with an opaque photo. */
    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout: applies fits that waited for a size, and refits after resizes.
        setZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event; returning true keeps the whole gesture coming here.
        pinch.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }
}
