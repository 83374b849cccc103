package com.valtaza.imgedit.utils;

/**
 * A 3x3 matrix in the row order of android.graphics.Matrix values.
 */
public class Matrix3 {

    private final float[] data;

    public Matrix3(float[] values) {
        // Cloned so later changes to the caller's array do not reach this matrix; at least 9
        // values are needed.
        data = values.clone();
    }

    /** The inverse matrix (the adjugate over the determinant). */
    public Matrix3 inverseMatrix() {
        float a = data[0], b = data[1], c = data[2];
        float d = data[3], e = data[4], f = data[5];
        float g = data[6], h = data[7], i = data[8];
        // First-row expansion. A zero determinant yields Infinity or NaN entries, not an
        // exception.
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        return new Matrix3(new float[]{
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }

    public float[] getValues() {
        // Cloned so callers cannot change this matrix.
        return data.clone();
    }
}
