/*
 * An immutable pair of a picture's file path and content Uri; with no equals override, list
 * lookups match only the same instance.
 */
package com.valtaza.picselect.bean;

import android.net.Uri;

/**
 * A picture of the device's media store.
 */
public class StkMediaBean {

    private final String path;
    private final Uri uri;

    public StkMediaBean(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
