package com.vilyever.drawingview.brush;

/**
 * Replacement for the unserved vilyever DrawingView library (its documented names): what a
 * DrawingView draws with.
 */
public abstract class Brush {
}
