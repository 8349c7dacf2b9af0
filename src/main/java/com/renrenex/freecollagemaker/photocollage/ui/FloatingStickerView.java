/*
 * Draws a drawable through the matrix held by a FreeTransform and, in edit mode, the frame and
 * handles drawn by that transform. setImage sizes and places the drawable. Each touch goes to
 * transform.onTouch, and the view turns the returned action into a flip, a bring-to-front or a
 * call on OperationListener. The border paint and handle bitmaps are built by small closures on
 * first use.
 */
package com.renrenex.freecollagemaker.photocollage.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.renrenex.freecollagemaker.photocollage.AppMethods;

/**
 * A sticker laid over the picture (the view fills its parent): it starts a third of the screen wide
 * in the middle, touching it selects it and drags it, two fingers scale and rotate it, and while it
 * is edited the corner handles delete, flip, resize/rotate and bring it to the top.
 */
public class FloatingStickerView extends View {

    /**
     * Notified of the delete, edit and top actions that onTouchEvent reads from the transform; the
     * calls are skipped while no listener is set.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(FloatingStickerView stickerView);

        void onTop(FloatingStickerView stickerView);
    }

    /**
     * Lazy values: computed once, at the first setImage, and reused for every later image.
     */
    private final Lazy<Integer> screenWidth = LazyKt.lazy(new FloatingStickerViewScreenWidthClosure(this));
    private final Lazy<Integer> screenHeight = LazyKt.lazy(new FloatingStickerViewScreenHeightClosure(this));
    private final FreeTransform transform = new FreeTransform(this, new Matrix(),
            LazyKt.lazy(new FloatingStickerViewPaintBorderClosure(this)),
            LazyKt.lazy(new FloatingStickerViewDeleteBitmapClosure(this)),
            LazyKt.lazy(new FloatingStickerViewFlipBitmapClosure(this)),
            LazyKt.lazy(new FloatingStickerViewResizeBitmapClosure(this)),
            LazyKt.lazy(new FloatingStickerViewTopBitmapClosure(this)));
    private Drawable image;
    private OperationListener operationListener;
    /**
     * Starts in edit mode, so a new sticker shows its frame and handles until setInEdit(false).
     */
    private boolean inEdit = true;

    public FloatingStickerView(Context context) {
        super(context);
    }

    public Drawable getImage() {
        return image;
    }

    /**
     * The image must be non-null, because its intrinsic size is read at once.
     */
    public void setImage(Drawable image) {
        this.image = image;
        float width = image.getIntrinsicWidth(), height = image.getIntrinsicHeight();
        // Scales the longer side to a third of the smaller lazy size. For example, sizes 1080 and
        // 1920 with a 500 × 250 drawable give 360 / 500 = 0.72, so the drawable is drawn 360 ×
        // 180.
        float scale = Math.min(screenWidth.getValue(), screenHeight.getValue()) / 3f / Math.max(width, height);
        transform.content.set(0, 0, width, height);
        // setScale replaces the whole matrix, so a new image drops the rotation and position of
        // the previous one.
        transform.matrix.setScale(scale, scale);
        transform.centre();
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public OperationListener getOperationListener() {
        return operationListener;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Used by the handle bitmap closures to turn the handle drawables into bitmaps.
     */
    public Bitmap getBitmapFromVectorDrawable(Drawable drawable) {
        return AppMethods.INSTANCE.drawableToBitmap(drawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs centre again on the first layout, when the old size is 0 by 0; later size changes
        // keep the current placement.
        if (oldw == 0 && oldh == 0) transform.centre();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setImage has run.
        if (image == null) return;
        canvas.save();
        transform.concat(canvas);
        // Bounds are in content coordinates, truncated to whole pixels; the concatenated matrix
        // maps them onto the view.
        image.setBounds(0, 0, (int) transform.content.width(), (int) transform.content.height());
        image.draw(canvas);
        canvas.restore();
        // Drawn after restore, so the frame is not drawn through the sticker's matrix.
        if (inEdit) transform.drawFrame(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) return false;
        int action = transform.onTouch(event, inEdit);
        // Returning false for a touch outside the sticker lets the event reach the views beneath
        // it.
        if (action == FreeTransform.OUTSIDE) return false;
        // flipX is toggled on each FLIP action, and the invalidate below redraws the view with the
        // new value.
        if (action == FreeTransform.FLIP) transform.flipX = !transform.flipX;
        // bringToFront moves this view last among its parent's children, so it draws above its
        // siblings.
        if (action == FreeTransform.TOP) bringToFront();
        if (operationListener != null) {
            if (action == FreeTransform.DELETE) operationListener.onDeleteClick();
            if (action == FreeTransform.EDIT) operationListener.onEdit(this);
            if (action == FreeTransform.TOP) operationListener.onTop(this);
        }
        // Every handled touch redraws, which covers drags, scales and rotations made inside
        // transform.onTouch.
        invalidate();
        return true;
    }
}
