package com.valtaza.poster;

import android.graphics.Bitmap;

/**
 * Set sCallback before starting a poster screen to get the poster's bitmap on save instead of a
 * gallery picture.
 */
public class PosterEntry {

    public interface Callback {
        void onResult(Bitmap bitmap);
    }

    /**
     * Static, so it stays set across poster screens until reassigned.
     */
    public static Callback sCallback;
}
