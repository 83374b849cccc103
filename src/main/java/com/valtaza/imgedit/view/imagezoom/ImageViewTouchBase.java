/*
 * The matrix shown is mBaseMatrix followed by mSuppMatrix, and updateMatrix rebuilds it whenever
 * the display type, the bitmap or the layout changes. A new bitmap resets the zoom. Layout and
 * display-type changes recompute only the base, so the user's zoom survives them. getBitmapRect
 * maps the drawable's intrinsic bounds through the same product to find where the picture shows.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view placing its picture by a base matrix (fitted to the view with FIT_TO_SCREEN)
 * followed by the user's zoom matrix.
 */
public abstract class ImageViewTouchBase extends AppCompatImageView {

    public enum DisplayType {
        NONE, FIT_TO_SCREEN
    }

    protected final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();
    private DisplayType mDisplayType = DisplayType.NONE;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is what makes the matrices passed to setImageMatrix take effect.
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        updateMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mSuppMatrix.reset();
        updateMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        mBaseMatrix.reset();
        // Without a drawable, before layout, or with DisplayType NONE, the base stays the
        // identity.
        if (d != null && getWidth() > 0 && mDisplayType == DisplayType.FIT_TO_SCREEN) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // A 1000x500 picture in a 500x500 view gives scale min(0.5, 1) = 0.5, drawn at 500x250
            // and moved down by 125 to centre it.
            float scale = Math.min(getWidth() / dw, getHeight() / dh);
            mBaseMatrix.setScale(scale, scale);
            mBaseMatrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
        }
        setImageMatrix(getImageViewMatrix());
    }

    /** Picture coordinates to view coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(mBaseMatrix);
        // postConcat applies the base first and the zoom after it, so the zoom acts in view
        // coordinates.
        m.postConcat(mSuppMatrix);
        return m;
    }

    /** Where the picture stands in the view. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }
}
