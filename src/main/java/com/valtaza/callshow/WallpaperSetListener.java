package com.valtaza.callshow;

/**
 * Told whether a picture became the system wallpaper.
 */
public interface WallpaperSetListener {

    /**
     * Called after setStream returned without an exception.
     */
    void onSuccess();

    /**
     * msg is the exception's message, or "null" when it had none.
     */
    void onFail(String msg);
}
