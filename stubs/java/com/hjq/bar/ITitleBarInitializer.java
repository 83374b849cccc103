package com.hjq.bar;

import android.widget.TextView;

/**
 * Replacement for the unserved TitleBar library (its documented names): the look a title bar
 * starts with.
 */
public interface ITitleBarInitializer {

    void initStyle(TitleBar titleBar, TextView leftView, TextView titleView, TextView rightView, android.view.View lineView);
}
