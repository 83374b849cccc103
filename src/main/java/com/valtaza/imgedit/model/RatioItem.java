package com.valtaza.imgedit.model;

/**
 * A crop ratio (width / height; below 0 for a free crop) with its label and icon.
 */
public class RatioItem {

    private final String text;
    /**
     * E.g. 4:3 is 1.333f. CropImageView holds a ratio only when it is above 0.
     */
    private final float ratio;
    private final int icon;

    public RatioItem(String text, float ratio, int icon) {
        this.text = text;
        this.ratio = ratio;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public float getRatio() {
        return ratio;
    }

    public int getIcon() {
        return icon;
    }
}
