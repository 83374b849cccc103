/*
 * The text is drawn centred on mX with its baseline at mY. An mX below 0 means no position has
 * been set yet, and the first onDraw fills in the view's centre. A down touch is accepted only
 * inside the text's measured bounds, and moves then shift the anchor by the finger's delta.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A text over the picture, first in the middle, moved by dragging it.
 */
public class TextStickerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    /**
     * -1 marks the position as not yet placed; mY gets its value together with mX in onDraw.
     */
    private float mX = -1, mY;
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(28 * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mX < 0) {
            mX = getWidth() / 2f;
            mY = getHeight() / 2f;
        }
        canvas.drawText(mText, mX, mY, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect bounds = new Rect();
            mPaint.getTextBounds(mText, 0, mText.length(), bounds);
            // getTextBounds measures from a baseline origin with the top negative. Shifting by mY
            // sets the box on the baseline, and shifting by mX minus half the width matches the
            // centre alignment: a 100-pixel-wide text at mX 200 starts near 150.
            bounds.offset((int) mX - bounds.width() / 2, (int) mY);
            // Empty text never takes a touch.
            if (mText.isEmpty() || !bounds.contains((int) x, (int) y)) {
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mX += x - mLastX;
            mY += y - mLastY;
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }
}
