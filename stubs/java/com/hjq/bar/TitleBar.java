package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.initializer.LightBarInitializer;

/**
 * Replacement for the unserved TitleBar library (its documented names): a back text on the left,
 * a title in the middle, a right text and a bottom line, styled by the default initializer.
 */
public class TitleBar extends FrameLayout {

    private static ITitleBarInitializer sInitializer = new LightBarInitializer();

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;

    public static void setDefaultInitializer(ITitleBarInitializer initializer) {
        sInitializer = initializer;
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Layout attributes such as a title are passed only to FrameLayout, so this stub shows
        // none of them, unlike the library's TitleBar, which reads its title and side texts from
        // XML.
        super(context, attrs, defStyleAttr);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mLeftView = text(context, Gravity.START | Gravity.CENTER_VERTICAL, pad);
        mLeftView.setText("返回");
        mTitleView = text(context, Gravity.CENTER, pad);
        mRightView = text(context, Gravity.END | Gravity.CENTER_VERTICAL, pad);
        mLineView = new View(context);
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        setMinimumHeight(pad * 4);
        sInitializer.initStyle(this, mLeftView, mTitleView, mRightView, mLineView);
    }

    private TextView text(Context context, int gravity, int pad) {
        TextView view = new TextView(context);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    public TextView getRightView() {
        return mRightView;
    }

    public void setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mLeftView.setOnClickListener(listener::onLeftClick);
        mTitleView.setOnClickListener(listener::onTitleClick);
        mRightView.setOnClickListener(listener::onRightClick);
    }
}
