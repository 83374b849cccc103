package com.valtaza.poster.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * A picture shown inside a polygon of the poster (in background pixels), rotated by degrees,
 * above or below the mask, with an optional filtered copy shown instead of it.
 */
public class Layer {

    private final Bitmap layer;
    private final int degrees;
    private final boolean aboveMask;
    private final Path path = new Path();
    private final Region region = new Region();
    /**
     * The first point starts the path; later points extend it in order.
     */
    private boolean hasPoint;
    private Bitmap filterLayer;

    public Layer(Bitmap layer, int degrees, boolean aboveMask) {
        this.layer = layer;
        this.degrees = degrees;
        this.aboveMask = aboveMask;
    }

    public void markPoint(int x, int y) {
        if (hasPoint) {
            path.lineTo(x, y);
        } else {
            path.moveTo(x, y);
            hasPoint = true;
        }
    }

    /** Closes the polygon of the marked points. */
    public void build() {
        // Call after the last markPoint and before contains or drawing; the region stays empty
        // until then.
        path.close();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The clip is the bounds rounded outward so the region covers the whole polygon; a right
        // edge of 10.2 clips at 11.
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
    }

    public Bitmap getLayer() {
        return layer;
    }

    public void setFilterLayer(Bitmap filterLayer) {
        this.filterLayer = filterLayer;
    }

    public void clearFilter() {
        filterLayer = null;
    }

    public boolean isAboveMask() {
        return aboveMask;
    }

    public boolean contains(float x, float y) {
        // x and y must be in background pixels, and are truncated to whole pixels.
        return region.contains((int) x, (int) y);
    }

    /** Draws the polygon's outline. */
    void drawFrame(Canvas canvas, Paint frame) {
        canvas.drawPath(path, frame);
    }

    /** Draws the picture cropped to fill the polygon's bounds, clipped to the polygon. */
    void draw(Canvas canvas) {
        // A filtered copy, when set, is shown instead; clearFilter brings the original back.
        Bitmap shown = filterLayer != null ? filterLayer : layer;
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The larger ratio covers the bounds and crops the rest: 100x50 bounds and a 200x200
        // picture give 0.5, drawn 100x100 with 25 cut top and bottom.
        float scale = Math.max(bounds.width() / shown.getWidth(), bounds.height() / shown.getHeight());
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(bounds.centerX() - shown.getWidth() * scale / 2, bounds.centerY() - shown.getHeight() * scale / 2);
        // Rotates about the bounds' centre after scaling and centring.
        m.postRotate(degrees, bounds.centerX(), bounds.centerY());
        // Save and restore keep this clip from reaching later layers.
        canvas.save();
        canvas.clipPath(path);
        canvas.drawBitmap(shown, m, null);
        canvas.restore();
    }
}
