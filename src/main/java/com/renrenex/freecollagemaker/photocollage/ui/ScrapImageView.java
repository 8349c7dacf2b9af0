package com.renrenex.freecollagemaker.photocollage.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.renrenex.freecollagemaker.photocollage.AppMethods;

/**
 * A photo of the scrapbook, placed freely by its matrix over the whole view: touching it selects it
 * and drags it, two fingers scale and rotate it, and while it is edited the corner handles delete,
 * flip, resize/rotate and bring it to the top.
 */
public class ScrapImageView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(ScrapImageView view);

        void onTop(ScrapImageView view);
    }

    public final Matrix mMatrix = new Matrix();
    /**
     * Each view gets its own Paint from the closure, so a color filter set here stays on this
     * photo.
     */
    private final Lazy<Paint> effectPaint = LazyKt.lazy(ScrapImageViewEffectPaintClosure.INSTANCE);
    private final FreeTransform transform = new FreeTransform(this, mMatrix,
            LazyKt.lazy(new ScrapImageViewPaintBorderClosure(this)),
            LazyKt.lazy(new ScrapImageViewDeleteBitmapClosure(this)),
            LazyKt.lazy(new ScrapImageViewFlipBitmapClosure(this)),
            LazyKt.lazy(new ScrapImageViewResizeBitmapClosure(this)),
            LazyKt.lazy(new ScrapImageViewTopBitmapClosure(this)));
    private Bitmap mainImageBitmap;
    private OperationListener operationListener;
    /**
     * Starts false: no frame or handles until the caller sets it.
     */
    private boolean inEdit;

    public ScrapImageView(Context context) {
        super(context);
    }

    public Bitmap getMainImageBitmap() {
        return mainImageBitmap;
    }

    /** Shows the bitmap at its own size in the top-left corner (the matrix is reset). */
    public void setImage(Bitmap bitmap) {
        mainImageBitmap = bitmap;
        // bitmap must be non-null. The box starts at 0,0, so drawBitmap at 0,0 in onDraw fills it
        // exactly.
        transform.content.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Only the matrix is reset; the flip flags stay as they were.
        mMatrix.reset();
        invalidate();
    }

    /** The photo's centre where it is placed now: it scales and tilts in place about it. */
    public PointF getMid() {
        float[] centre = {transform.content.centerX(), transform.content.centerY()};
        mMatrix.mapPoints(centre);
        return new PointF(centre[0], centre[1]);
    }

    public void setImage(Drawable drawable) {
        setImage(AppMethods.INSTANCE.drawableToBitmap(drawable));
    }

    public void setEffect(ColorMatrixColorFilter effect) {
        // A null filter draws the photo unchanged.
        effectPaint.getValue().setColorFilter(effect);
        invalidate();
    }

    /** Mirrors the photo left to right. */
    public void flipHorizontal() {
        transform.flipX = !transform.flipX;
        invalidate();
    }

    /** Mirrors the photo top to bottom. */
    public void flipVertical() {
        transform.flipY = !transform.flipY;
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

    public Bitmap getBitmapFromVectorDrawable(Drawable drawable) {
        return AppMethods.INSTANCE.drawableToBitmap(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mainImageBitmap == null) return;
        canvas.save();
        transform.concat(canvas);
        // Drawn in content coordinates after concat, so the matrix and both flips apply.
        canvas.drawBitmap(mainImageBitmap, 0, 0, effectPaint.getValue());
        canvas.restore();
        if (inEdit) transform.drawFrame(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a photo there is no box to hit, so the touch goes through.
        if (mainImageBitmap == null) return false;
        int action = transform.onTouch(event, inEdit);
        if (action == FreeTransform.OUTSIDE) return false;
        // The flip handle mirrors left to right only; there is no tap callback, so a tap just
        // selects.
        if (action == FreeTransform.FLIP) flipHorizontal();
        if (action == FreeTransform.TOP) bringToFront();
        if (operationListener != null) {
            if (action == FreeTransform.DELETE) operationListener.onDeleteClick();
            if (action == FreeTransform.EDIT) operationListener.onEdit(this);
            if (action == FreeTransform.TOP) operationListener.onTop(this);
        }
        invalidate();
        return true;
    }
}
