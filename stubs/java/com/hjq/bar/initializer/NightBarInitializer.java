package com.hjq.bar.initializer;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.ITitleBarInitializer;
import com.hjq.bar.TitleBar;

/**
 * Replacement for the unserved TitleBar library (its documented names): the night title bar style.
 */
public class NightBarInitializer implements ITitleBarInitializer {

    @Override
    public void initStyle(TitleBar titleBar, TextView leftView, TextView titleView, TextView rightView, View lineView) {
        titleBar.setBackgroundColor(Color.parseColor("#000000"));
        leftView.setTextColor(Color.parseColor("#FFFFFF"));
        titleView.setTextColor(Color.parseColor("#FFFFFF"));
        rightView.setTextColor(Color.parseColor("#FFFFFF"));
        lineView.setBackgroundColor(Color.GRAY);
    }
}
