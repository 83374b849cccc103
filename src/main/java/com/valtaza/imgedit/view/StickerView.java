/*
 * mBitmaps and mBounds are parallel lists: index i draws bitmap i scaled into rect i, and later
 * entries are drawn on top. A down touch scans from the end to find the topmost rect under the
 * finger, and moves shift that rect object in place. A down that hits no sticker returns false, so
 * the gesture is left to other views.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stickers over the picture: each added bitmap starts in the middle and can be dragged.
 */
public class StickerView extends View {

    private final List<Bitmap> mBitmaps = new ArrayList<>();
    private final List<RectF> mBounds = new ArrayList<>();
    private RectF mTouched;
    private float mLastX, mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBitmap(Bitmap bitmap) {
        // Centring uses the view's current size; before layout both are 0, which centres the
        // sticker on the view's top-left corner.
        float left = (getWidth() - bitmap.getWidth()) / 2f;
        float top = (getHeight() - bitmap.getHeight()) / 2f;
        mBitmaps.add(bitmap);
        mBounds.add(new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mBitmaps.size(); i++) {
            canvas.drawBitmap(mBitmaps.get(i), null, mBounds.get(i), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTouched = null;
            for (int i = mBounds.size() - 1; i >= 0 && mTouched == null; i--) {
                if (mBounds.get(i).contains(x, y)) {
                    // mTouched is the same RectF object held in mBounds, so offsetting it moves
                    // the stored bounds directly.
                    mTouched = mBounds.get(i);
                }
            }
            if (mTouched == null) {
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mTouched != null) {
            mTouched.offset(x - mLastX, y - mLastY);
            invalidate();
        }
        // The last point is updated on every handled event, including the down, so the first
        // move's delta is measured from the touch-down point.
        mLastX = x;
        mLastY = y;
        return true;
    }
}
