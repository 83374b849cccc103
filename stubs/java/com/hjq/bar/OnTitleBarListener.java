package com.hjq.bar;

import android.view.View;

/**
 * Replacement for the unserved TitleBar library (its documented names): clicks on its parts.
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
