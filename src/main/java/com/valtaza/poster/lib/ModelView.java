package com.valtaza.poster.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a Model scaled to its width: background, layers below the mask, mask, layers above it.
 * A tap selects the layer under it; PosterView draws the selected layer's frame over this view,
 * so a snapshot of the view leaves the frame out.
 */
public class ModelView extends View {

    private final Paint mFrame = new Paint();
    private Model mModel;
    private Layer mSelected;
    private boolean mFirstDraw = true;
    /**
     * Background pixels to view pixels, set on each draw and reused by touch and frame; it is 1
     * until the first draw.
     */
    private float mScale = 1;
    private OnLayerSelectListener mListener;

    public ModelView(Context context) {
        super(context);
        mFrame.setStyle(Paint.Style.STROKE);
        mFrame.setColor(Color.parseColor("#FFE91E63"));
        mFrame.setStrokeWidth(4);
    }

    public Model getModel() {
        return mModel;
    }

    void setModel(Model model) {
        mModel = model;
        requestLayout();
        invalidate();
    }

    /** The next draw lays the model out anew and forgets the selection. */
    public void setFirstDraw(boolean firstDraw) {
        mFirstDraw = firstDraw;
    }

    public void setOnLayerSelectListener(OnLayerSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Keeps the background's aspect ratio, rounded down: width 1080 and a 750x1000 background
        // give 1440; with no model the view is square.
        int h = mModel == null ? w : w * mModel.getBackground().getHeight() / mModel.getBackground().getWidth();
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mModel == null) {
            return;
        }
        // Clears the selection on the first draw after setFirstDraw(true).
        if (mFirstDraw) {
            mSelected = null;
            mFirstDraw = false;
        }
        mScale = (float) getWidth() / mModel.getBackground().getWidth();
        canvas.save();
        canvas.scale(mScale, mScale);
        canvas.drawBitmap(mModel.getBackground(), 0, 0, null);
        for (Layer layer : mModel.getLayers()) {
            if (!layer.isAboveMask()) {
                layer.draw(canvas);
            }
        }
        if (mModel.getMask() != null) {
            // The mask is stretched to the background's size, whatever its own size.
            canvas.drawBitmap(mModel.getMask(), null, new android.graphics.RectF(0, 0, mModel.getBackground().getWidth(), mModel.getBackground().getHeight()), null);
        }
        for (Layer layer : mModel.getLayers()) {
            if (layer.isAboveMask()) {
                layer.draw(canvas);
            }
        }
        canvas.restore();
    }

    /** Draws the selected layer's frame on the parent's canvas, at this view's place and scale. */
    void drawFrame(Canvas canvas) {
        if (mSelected != null) {
            canvas.save();
            canvas.translate(getLeft(), getTop());
            canvas.scale(mScale, mScale);
            mSelected.drawFrame(canvas, mFrame);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event while a model is set, so the gesture's ACTION_UP arrives;
        // selection waits for the lift.
        if (mModel == null || event.getAction() != MotionEvent.ACTION_UP) {
            return mModel != null;
        }
        // Back to background pixels, the space of the layer polygons.
        float x = event.getX() / mScale;
        float y = event.getY() / mScale;
        Layer hit = null;
        for (Layer layer : mModel.getLayers()) {
            // Matches drawing order: a later layer wins unless it is below the mask and the
            // current hit is above it.
            if (layer.contains(x, y) && (hit == null || layer.isAboveMask() || !hit.isAboveMask())) {
                hit = layer;
            }
        }
        Layer old = mSelected;
        mSelected = hit;
        // dismiss for the old layer comes before onSelected for the new; tapping the selected
        // layer again only repeats onSelected.
        if (old != null && old != hit && mListener != null) {
            mListener.dismiss(old);
        }
        if (hit != null && mListener != null) {
            mListener.onSelected(hit);
        }
        invalidate();
        ((View) getParent()).invalidate(); // the parent draws the frame
        return true;
    }
}
