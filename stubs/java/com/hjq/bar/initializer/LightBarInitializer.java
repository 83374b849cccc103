package com.hjq.bar.initializer;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.ITitleBarInitializer;
import com.hjq.bar.TitleBar;

/**
 * Replacement for the unserved TitleBar library (its documented names): the light title bar style.
 */
public class LightBarInitializer implements ITitleBarInitializer {

    @Override
    public void initStyle(TitleBar titleBar, TextView leftView, TextView titleView, TextView rightView, View lineView) {
        titleBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        leftView.setTextColor(Color.parseColor("#000000"));
        titleView.setTextColor(Color.parseColor("#000000"));
        rightView.setTextColor(Color.parseColor("#000000"));
        lineView.setBackgroundColor(Color.GRAY);
    }
}
