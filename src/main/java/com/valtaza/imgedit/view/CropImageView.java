/*
 * The view keeps two rects in its own coordinates: mImageRect, where the picture lies, and
 * mCropRect, the frame. Callers set both through setCropRect or setRatioCropRect and read the
 * frame back with getCropRect. ACTION_DOWN picks a mode, each ACTION_MOVE applies the finger's
 * delta since the previous event through move or resize, and any other action ends the gesture.
 * onDraw shades the view around the frame in four bands and strokes the frame.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop frame over a picture: dragged inside it moves, dragged by its lower right corner it
 * resizes, held to a ratio when one is set, and always within the picture.
 */
public class CropImageView extends View {

    private static final int NONE = 0, MOVE = 1, RESIZE = 2;
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private final Paint mShade = new Paint();
    private final Paint mBorder = new Paint();
    /**
     * 24dp in pixels: half the size of the corner hit box, and also half the smallest side the
     * frame can be resized to.
     */
    private final float mTouchSize;
    /**
     * Any value of 0 or below means a free crop; setCropRect stores -1.
     */
    private float mRatio = -1;
    private int mMode = NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSize = 24 * getResources().getDisplayMetrics().density;
        mShade.setColor(Color.parseColor("#99000000"));
        mBorder.setColor(Color.WHITE);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** A free crop over the whole picture rect. */
    public void setCropRect(RectF imageRect) {
        mImageRect.set(imageRect);
        mCropRect.set(imageRect);
        mRatio = -1;
        invalidate();
    }

    /** The largest centred crop of ratio (width / height) in the picture rect. */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mImageRect.set(imageRect);
        mRatio = ratio;
        float w = imageRect.width();
        float h = imageRect.height();
        // For a 400x300 picture and ratio 1, 400/300 > 1, so w becomes 300 and the frame is a
        // centred 300x300 square.
        if (w / h > ratio) {
            w = h * ratio;
        } else {
            h = w / ratio;
        }
        mCropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    public RectF getCropRect() {
        // A copy, so callers cannot move the frame by changing the result.
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Above and below span the full width; left and right span only the frame's height, so the
        // shaded bands do not overlap.
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mShade);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mShade);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mShade);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mShade);
        canvas.drawRect(mCropRect, mBorder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The corner is tested first, so a touch near the corner inside the frame resizes
                // rather than moves. Returning false on a miss declines the whole gesture.
                if (Math.abs(x - mCropRect.right) < mTouchSize && Math.abs(y - mCropRect.bottom) < mTouchSize) {
                    mMode = RESIZE;
                } else if (mCropRect.contains(x, y)) {
                    mMode = MOVE;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    move(x - mLastX, y - mLastY);
                } else if (mMode == RESIZE) {
                    resize(x - mLastX, y - mLastY);
                }
                invalidate();
                break;
            default:
                mMode = NONE;
                break;
        }
        // The last point is updated on every handled event, including the down, so the first
        // move's delta is measured from the touch-down point.
        mLastX = x;
        mLastY = y;
        return true;
    }

    private void move(float dx, float dy) {
        // dx is clamped so the frame stays inside the picture: with frame left 10, picture left 0
        // and dx -30, the frame moves by only -10.
        dx = Math.max(mImageRect.left - mCropRect.left, Math.min(dx, mImageRect.right - mCropRect.right));
        dy = Math.max(mImageRect.top - mCropRect.top, Math.min(dy, mImageRect.bottom - mCropRect.bottom));
        mCropRect.offset(dx, dy);
    }

    private void resize(float dx, float dy) {
        // Width and height keep the top-left corner fixed, are at least twice mTouchSize, and go
        // no further than the picture's right and bottom edges.
        float w = Math.max(mTouchSize * 2, Math.min(mCropRect.width() + dx, mImageRect.right - mCropRect.left));
        float h = Math.max(mTouchSize * 2, Math.min(mCropRect.height() + dy, mImageRect.bottom - mCropRect.top));
        if (mRatio > 0) {
            // With a ratio, height follows width. At ratio 2 and w 300, h becomes 150; if only 100
            // pixels remain below the top, h is set to 100 and w follows as 200.
            h = w / mRatio;
            if (mCropRect.top + h > mImageRect.bottom) {
                h = mImageRect.bottom - mCropRect.top;
                w = h * mRatio;
            }
        }
        mCropRect.right = mCropRect.left + w;
        mCropRect.bottom = mCropRect.top + h;
    }
}
