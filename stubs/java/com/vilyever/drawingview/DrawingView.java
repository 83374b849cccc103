package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.Brush;
import com.vilyever.drawingview.brush.drawing.PenBrush;

/**
 * Replacement for the unserved vilyever DrawingView library (its documented names): finger
 * drawing with a PenBrush on a layer of its own, kept when the view is resized; the eraser clears
 * that layer.
 */
public class DrawingView extends View {

    private PenBrush mBrush = PenBrush.defaultBrush();
    private boolean mDisableTouchDraw;
    private Bitmap mLayer;
    private Canvas mCanvas;
    private float mLastX, mLastY;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(Brush brush) {
        // Only a PenBrush is accepted here; any other Brush throws ClassCastException in this
        // stub, whereas the library's DrawingView also takes its shape brushes.
        mBrush = (PenBrush) brush;
    }

    public void setDisableTouchDraw(boolean disable) {
        mDisableTouchDraw = disable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Bitmap drawn = mLayer;
            mLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mLayer);
            if (drawn != null) {
                mCanvas.drawBitmap(drawn, 0, 0, null);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLayer != null) {
            canvas.drawBitmap(mLayer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDisableTouchDraw || mCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(mBrush.getSize());
            paint.setColor(mBrush.getColor());
            if (mBrush.isEraser()) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
            mCanvas.drawLine(mLastX, mLastY, x, y, paint);
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }
}
