package com.valtaza.poster.lib;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A poster: its background, its picture layers and the mask between them (may be null).
 */
public class Model {

    private final Bitmap background;
    /**
     * Held as given; within each side of the mask, list order is drawing order, later on top.
     */
    private final List<Layer> layers;
    /**
     * Stretched to the background's size when drawn.
     */
    private final Bitmap mask;

    public Model(Bitmap background, List<Layer> layers, Bitmap mask) {
        this.background = background;
        this.layers = layers;
        this.mask = mask;
    }

    public Bitmap getBackground() {
        return background;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public Bitmap getMask() {
        return mask;
    }
}
