package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

import com.vilyever.drawingview.brush.Brush;

/**
 * Replacement for the unserved vilyever DrawingView library (its documented names): a round pen
 * of a size and colour, or an eraser.
 */
public class PenBrush extends Brush {

    private float size = 5;
    private int color = Color.BLACK;
    private boolean isEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }

    public float getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public boolean isEraser() {
        return isEraser;
    }
}
