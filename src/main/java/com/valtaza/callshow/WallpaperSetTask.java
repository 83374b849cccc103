/*
 * Runs as an RxUtil callback in two steps. doBackground opens the Uri through the app's content
 * resolver, passes the stream to WallpaperManager and emits the outcome. accept turns that value
 * into onSuccess or onFail on the listener.
 */
package com.valtaza.callshow;

import android.app.WallpaperManager;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.InputStream;

import stark.common.basic.utils.RxUtil;

/**
 * Sets the picture at filePath as the system wallpaper (run it with RxUtil.create); emits the
 * error message, or null on success.
 */
public class WallpaperSetTask implements RxUtil.Callback<String> {

    private final Uri mFilePath;
    private final WallpaperSetListener mListener;

    public WallpaperSetTask(Uri filePath, WallpaperSetListener listener) {
        mFilePath = filePath;
        mListener = listener;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        String error = null;
        // try-with-resources closes the content stream once setStream returns or throws.
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(mFilePath)) {
            WallpaperManager.getInstance(Utils.getApp()).setStream(in);
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so any caught failure
            // still yields a non-null value and accept reports it as onFail.
            error = String.valueOf(e.getMessage());
        }
        emitter.onNext(error);
    }

    @Override
    public void accept(String error) {
        if (error == null) {
            mListener.onSuccess();
        } else {
            mListener.onFail(error);
        }
    }
}
