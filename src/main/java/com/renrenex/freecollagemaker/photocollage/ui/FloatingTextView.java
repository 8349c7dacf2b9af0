package com.renrenex.freecollagemaker.photocollage.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.renrenex.freecollagemaker.photocollage.AppMethods;

/**
 * A text laid over the picture (the view fills its parent): its lines are drawn centred on a box in
 * mBackgroundColor, starting in the middle of the view. Touching it selects it and drags it, a tap
 * asks for its options, two fingers scale and rotate it, and while it is edited the corner handles
 * delete, flip, resize/rotate and bring it to the top.
 */
public class FloatingTextView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(FloatingTextView view);

        void onClick(FloatingTextView view);

        void onTop(FloatingTextView view);
    }

    public String mText = "";
    public Typeface mTypeface = Typeface.DEFAULT;
    public int mBackgroundColor = Color.TRANSPARENT;
    /** In dp. */
    public float mTextSize = 32f;
    public boolean inEdit = true;
    private int textColor = Color.BLACK;
    /**
     * Built at first use, which is the only time mTextSize is read; layoutText sets the typeface
     * and color again each time.
     */
    private final Lazy<TextPaint> textPaint = LazyKt.lazy(new FloatingTextViewTextPaintClosure(this));
    /**
     * Taken from the paint once, at first use, with the typeface it has then.
     */
    private final Lazy<Paint.FontMetrics> fontMetrics = LazyKt.lazy(new FloatingTextViewFontMetricsClosure(this));
    /** The height of a line. */
    private final Lazy<Float> lineHeight = LazyKt.lazy(new FloatingTextViewLineHeightClosure(this));
    private final Lazy<Integer> screenWidth = LazyKt.lazy(new FloatingTextViewScreenWidthClosure(this));
    private final FreeTransform transform = new FreeTransform(this, new Matrix(),
            LazyKt.lazy(new FloatingTextViewPaintBorderClosure(this)),
            LazyKt.lazy(new FloatingTextViewDeleteBitmapClosure(this)),
            LazyKt.lazy(new FloatingTextViewFlipBitmapClosure(this)),
            LazyKt.lazy(new FloatingTextViewResizeBitmapClosure(this)),
            LazyKt.lazy(new FloatingTextViewTopBitmapClosure(this)));
    private final Paint backgroundPaint = new Paint();
    private OperationListener operationListener;

    public FloatingTextView(Context context) {
        super(context);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public TextPaint getTextPaint() {
        return textPaint.getValue();
    }

    public Paint.FontMetrics getFontMetrics() {
        return fontMetrics.getValue();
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

    /** Sizes the box around the current text, centred on the content origin, and returns the lines. */
    private String[] layoutText() {
        TextPaint paint = getTextPaint();
        paint.setTypeface(mTypeface);
        paint.setColor(textColor);
        // split drops trailing empty strings: "a\n" gives one line, and a text of only newlines
        // gives none, leaving just the padding.
        String[] lines = mText.split("\n");
        // The padding is a quarter line on every side. E.g. two lines, widest 200 px, line height
        // 40: padding 10, box (-110, -50) to (110, 50).
        float width = 0, padding = lineHeight.getValue() / 4;
        for (String line : lines) width = Math.max(width, paint.measureText(line));
        float halfWidth = width / 2 + padding, halfHeight = lines.length * lineHeight.getValue() / 2 + padding;
        transform.content.set(-halfWidth, -halfHeight, halfWidth, halfHeight);
        return lines;
    }

    /** Starts in the middle of the view, scaled down if the text is wider than the screen. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first layout, from 0x0, places the text; later resizes keep where the user put
        // it.
        if (oldw != 0 || oldh != 0) return;
        layoutText();
        // Needs the box from layoutText. E.g. screen 1080 px, box 1500 px wide: 1080 * 0.9 / 1500
        // = 0.648; narrower text stays at 1.
        float scale = Math.min(1f, screenWidth.getValue() * 0.9f / transform.content.width());
        // setScale replaces the whole matrix, and centre() maps the box's centre through it, so
        // scale first.
        transform.matrix.setScale(scale, scale);
        transform.centre();
    }

    /** mText, mTypeface and mBackgroundColor are fields set from dialogs: redraw once the window has the focus back. */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String[] lines = layoutText();
        canvas.save();
        transform.concat(canvas);
        backgroundPaint.setColor(mBackgroundColor);
        canvas.drawRect(transform.content, backgroundPaint);
        // Puts the first line's top at the text block's top; ascent is negative. E.g. two lines,
        // line height 40, ascent -30: y = -10.
        float y = -lines.length * lineHeight.getValue() / 2 - getFontMetrics().ascent;
        for (String line : lines) {
            canvas.drawText(line, 0, y, getTextPaint());
            y += lineHeight.getValue();
        }
        canvas.restore();
        // Drawn after restore, in view coordinates, so the frame and handles are neither scaled
        // nor mirrored with the text.
        if (inEdit) transform.drawFrame(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit tests use the box, which the text may have changed since the last draw.
        layoutText();
        int action = transform.onTouch(event, inEdit);
        // false lets the touch go to the views below this full-size view.
        if (action == FreeTransform.OUTSIDE) return false;
        if (action == FreeTransform.FLIP) transform.flipX = !transform.flipX;
        if (action == FreeTransform.TOP) bringToFront();
        if (operationListener != null) {
            if (action == FreeTransform.DELETE) operationListener.onDeleteClick();
            if (action == FreeTransform.EDIT) operationListener.onEdit(this);
            if (action == FreeTransform.TAP) operationListener.onClick(this);
            if (action == FreeTransform.TOP) operationListener.onTop(this);
        }
        invalidate();
        return true;
    }
}
