package com.valtaza.picselect;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Entry of the picture selector: the activity it opens from.
 */
public class PicSelector {

    public final WeakReference<Activity> activityRef;

    public PicSelector(Activity activity) {
        // A weak reference, so holding the selector does not keep the activity alive; get()
        // returns null once it is collected.
        activityRef = new WeakReference<>(activity);
    }
}
