package com.unity3d.services.core.device;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the ad SDK's device helper: N gives the app's files folder with a trailing
 * separator.
 */
public class l {

    public static String N(Context context) {
        return context.getFilesDir().getPath() + File.separator;
    }
}
