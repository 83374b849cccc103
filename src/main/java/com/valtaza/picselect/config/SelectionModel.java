package com.valtaza.picselect.config;

import com.valtaza.picselect.PicSelector;

/**
 * One selection: a fresh config, made the one PictureSelectActivity serves, and its selector.
 */
public class SelectionModel {

    public final SelectionConfig config;
    public final PicSelector selector;

    public SelectionModel(int chooseMode, PicSelector selector) {
        // This replaces what getInstance returns, so make the model before PictureSelectActivity
        // starts.
        this.config = SelectionConfig.newCurrent(chooseMode);
        this.selector = selector;
    }
}
