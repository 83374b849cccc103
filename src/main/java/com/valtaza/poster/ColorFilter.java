/*
 * Builds the filter list for the layer menu and applies a chosen 4x5 colour matrix to a bitmap by
 * drawing it through a ColorMatrixColorFilter onto a new canvas.
 */
package com.valtaza.poster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour-matrix filters for poster layers; the first, "none", has no matrix.
 */
public class ColorFilter {

    public final String name;
    public final float[] matrix;

    private ColorFilter(String name, float[] matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public static List<ColorFilter> getFilters() {
        List<ColorFilter> filters = new ArrayList<>();
        filters.add(new ColorFilter("原图", null));
        ColorMatrix gray = new ColorMatrix();
        gray.setSaturation(0);
        filters.add(new ColorFilter("黑白", gray.getArray()));
        // Each row gives one output channel from R, G, B, A and an offset; for white, red becomes
        // 0.393·255+0.769·255+0.189·255 ≈ 344, clamped to 255.
        filters.add(new ColorFilter("怀旧", new float[]{
                0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}));
        // Each colour channel becomes 255 minus itself, so red 200 turns into 55; alpha is kept.
        filters.add(new ColorFilter("反色", new float[]{
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
        // Red gains 40 and blue loses 40, so red 230 clamps at 255 and blue 20 at 0.
        filters.add(new ColorFilter("暖色", new float[]{
                1, 0, 0, 0, 40, 0, 1, 0, 0, 0, 0, 0, 1, 0, -40, 0, 0, 0, 1, 0}));
        return filters;
    }

    /** A copy of src through the colour matrix; src is recycled when recycle is true. */
    public static Bitmap setColorMatrix(Bitmap src, float[] matrix, boolean recycle) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        // Recycling comes only after the draw, since drawing a recycled bitmap throws.
        if (recycle) {
            src.recycle();
        }
        return out;
    }
}
