/*
 * Turns the touches on one floating view into changes of its matrix and tells the view what each
 * touch meant. The view sets content to its own box, draws through concat, adds drawFrame while
 * edited, and passes each MotionEvent to onTouch, acting on the returned code itself (flipping,
 * bringing to front, calling its listener). ACTION_DOWN picks the mode that later moves follow: a
 * corner handle, a drag of the content, or nothing; a second finger turns a drag into a pinch.
 * Handles and hit tests use the matrix-mapped corners, so they follow every scale and rotation.
 */
package com.renrenex.freecollagemaker.photocollage.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;

/**
 * The free-transform model shared by ScrapImageView, FloatingStickerView and FloatingTextView: a
 * content box drawn through a matrix (plus a mirror flag per axis) and, while the view is edited, a
 * border with four corner handles: delete (top-left), flip (top-right), resize and rotate
 * (bottom-right), bring to top (bottom-left).
 */
final class FreeTransform {
    /** What a touch event means to the view. */
    static final int OUTSIDE = 0, HANDLED = 1, DELETE = 2, FLIP = 3, TOP = 4, EDIT = 5, TAP = 6;
    private static final int IDLE = 0, DRAG = 1, RESIZE = 2, PINCH = 3;
    private static final Paint HANDLE_PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * Held by reference from the owner (ScrapImageView passes its mMatrix), so the owner sees
     * every change made here.
     */
    final Matrix matrix;
    /** The content in its own coordinates. */
    final RectF content = new RectF();
    /**
     * Mirrors about the content's centre map the box onto itself, so toggling them never moves the
     * frame, the handles or the hit area.
     */
    boolean flipX, flipY;

    private final View view;
    private final Lazy<Paint> border;
    /** Drawn at the corners top-left, top-right, bottom-right, bottom-left. */
    private final List<Lazy<Bitmap>> handles;
    /**
     * handleSize is 24 dp in pixels (72 at density 3): the drawn size of a handle, the touch
     * radius around a corner and the smallest size scaleRotate lets the content shrink to.
     */
    private final float handleSize, touchSlop;
    private int mode = IDLE;
    private boolean moved;
    private float downX, downY, lastX, lastY, lastDistance, lastAngle;

    FreeTransform(View view, Matrix matrix, Lazy<Paint> border, Lazy<Bitmap> delete, Lazy<Bitmap> flip,
                  Lazy<Bitmap> resize, Lazy<Bitmap> top) {
        this.view = view;
        this.matrix = matrix;
        this.border = border;
        // This order matches corners(), so handle i is drawn and hit at corner i.
        handles = Arrays.asList(delete, flip, resize, top);
        handleSize = 24 * view.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /** Applies the matrix and the mirror flags: the canvas is in content coordinates afterwards. */
    void concat(Canvas canvas) {
        canvas.concat(matrix);
        // Applied after the matrix, so the mirror works in content coordinates and only flips what
        // is drawn inside the box.
        canvas.scale(flipX ? -1 : 1, flipY ? -1 : 1, content.centerX(), content.centerY());
    }

    void drawFrame(Canvas canvas) {
        float[] p = corners();
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        for (int i = 2; i < 8; i += 2) path.lineTo(p[i], p[i + 1]);
        path.close();
        canvas.drawPath(path, border.getValue());
        float r = handleSize / 2;
        for (int i = 0; i < 4; i++) {
            // A handleSize square centred on its corner: r 36 around (100, 200) spans 64..136 by
            // 164..236.
            RectF dst = new RectF(p[2 * i] - r, p[2 * i + 1] - r, p[2 * i] + r, p[2 * i + 1] + r);
            canvas.drawBitmap(handles.get(i).getValue(), null, dst, HANDLE_PAINT);
        }
    }

    /** Moves the content's centre to the view's centre. */
    void centre() {
        float[] c = centrePoint();
        // Translation is added after the matrix, keeping scale and rotation: in a 1080×1920 view,
        // a centre mapped to (200, 300) moves by (340, 660).
        matrix.postTranslate(view.getWidth() / 2f - c[0], view.getHeight() / 2f - c[1]);
    }

    int onTouch(MotionEvent event, boolean inEdit) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = lastX = x;
                downY = lastY = y;
                mode = IDLE;
                int handle = inEdit ? handleAt(x, y) : -1;
                if (handle == 2) {
                    mode = RESIZE;
                    return HANDLED;
                }
                // Delete, flip and top act on the down event alone; later moves of that touch
                // change nothing because mode stays IDLE.
                if (handle >= 0) return handle == 0 ? DELETE : handle == 1 ? FLIP : TOP;
                // The views return false on OUTSIDE, so the touch can reach other views.
                if (!contains(x, y)) return OUTSIDE;
                mode = DRAG;
                return EDIT;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = PINCH;
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                return HANDLED;
            case MotionEvent.ACTION_MOVE:
                // A drag starts moving only past touchSlop from the down point; after that every
                // move counts, and an unmoved drag ends as a tap.
                if (mode == DRAG && (moved || Math.hypot(x - downX, y - downY) > touchSlop)) {
                    moved = true;
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    // Resize compares the finger's distance and angle from the content's centre
                    // before and after the move: going from 100 px to 150 px away scales by 1.5.
                    float[] c = centrePoint();
                    scaleRotate(c, (float) Math.hypot(lastX - c[0], lastY - c[1]), (float) Math.hypot(x - c[0], y - c[1]),
                            degrees(x - c[0], y - c[1]) - degrees(lastX - c[0], lastY - c[1]));
                } else if (mode == PINCH && event.getPointerCount() >= 2) {
                    float distance = distance(event), angle = angle(event);
                    scaleRotate(centrePoint(), lastDistance, distance, angle - lastAngle);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                // Until a drag passes the slop, lastX and lastY stay at the down point, so the
                // first translation covers the whole way from there.
                if (mode != DRAG || moved) {
                    lastX = x;
                    lastY = y;
                }
                return HANDLED;
            case MotionEvent.ACTION_UP:
                boolean tap = mode == DRAG && !moved;
                mode = IDLE;
                return tap ? TAP : HANDLED;
            default: // a finger lifted from a pinch, or a cancel
                mode = IDLE;
                return HANDLED;
        }
    }

    /** Scales by after/before and rotates about the content's centre; the content stays bigger than a handle. */
    private void scaleRotate(float[] centre, float before, float after, float degrees) {
        float scale = before > 0 ? after / before : 1;
        // Shrinking is refused once the longer side, as scaled by the matrix, would fall below
        // handleSize, though rotation still applies: a 200 px side with handleSize 72 accepts a
        // scale of 0.36.
        if (scale < 1 && matrix.mapRadius(Math.max(content.width(), content.height())) * scale < handleSize) scale = 1;
        matrix.postScale(scale, scale, centre[0], centre[1]);
        matrix.postRotate(degrees, centre[0], centre[1]);
    }

    private float[] centrePoint() {
        float[] c = {content.centerX(), content.centerY()};
        matrix.mapPoints(c);
        return c;
    }

    /** The content's corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float[] p = {content.left, content.top, content.right, content.top,
                content.right, content.bottom, content.left, content.bottom};
        matrix.mapPoints(p);
        return p;
    }

    /**
     * Hits the first corner within handleSize of the touch, which is twice the drawn half-size,
     * and returns -1 if none is that close.
     */
    private int handleAt(float x, float y) {
        float[] p = corners();
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - p[2 * i], y - p[2 * i + 1]) <= handleSize) return i;
        }
        return -1;
    }

    private boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = {x, y};
        // A matrix with no inverse (zero scale) leaves content that can never be touched.
        if (!matrix.invert(inverse)) return false;
        inverse.mapPoints(p);
        return content.contains(p[0], p[1]);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return degrees(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float degrees(float dx, float dy) {
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
