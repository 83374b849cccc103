package com.valtaza.poster.lib;

/**
 * Told when a layer is tapped, and when the tap leaves the selected layer.
 */
public interface OnLayerSelectListener {

    void onSelected(Layer layer);

    /**
     * For the previously selected layer, when a tap selects another layer or none.
     */
    void dismiss(Layer layer);
}
