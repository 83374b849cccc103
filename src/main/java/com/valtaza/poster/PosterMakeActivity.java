/*
 * Concrete poster editor: it supplies the layout, the style list and the PosterView to the base
 * activity and applies a light or night theme. The mode read from the intent chooses the status
 * bar flag, the page background and the title bar initializer. In the title bar, the left button
 * goes back and the right button calls the base save. startForRet bundles the mode and paths under
 * the keys that initMyData reads.
 */
package com.valtaza.poster;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.bar.initializer.LightBarInitializer;
import com.hjq.bar.initializer.NightBarInitializer;
import com.valtaza.poster.databinding.ActivityPosterMakeBinding;
import com.valtaza.poster.lib.PosterView;

import java.util.ArrayList;

import stark.common.basic.constant.ThemeMode;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.ActivityUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PosterMakeActivity extends BasePosterMakeActivity<ActivityPosterMakeBinding> {

    private static final String KEY_MODE = "mode";
    /**
     * Night is the default, and initMyData overwrites it from the extras. A missing extra gives
     * null, which every check here treats like night.
     */
    private ThemeMode mThemeMode = ThemeMode.NIGHT;

    /**
     * 向指定页面添加titlebar
     * @param themeMode 主题模式
     */
    private void addTitlebar(ThemeMode themeMode) {
        if (themeMode == ThemeMode.LIGHT) {
            TitleBar.setDefaultInitializer(new LightBarInitializer());
        } else {
            TitleBar.setDefaultInitializer(new NightBarInitializer());
        }
        // The default initializer is static, so it is set just before this bar is constructed in
        // order to apply to it.
        TitleBar titleBar = new TitleBar(this, null, 0);
        titleBar.setTitle(R.string.poster_concat);
        String txtSave = titleBar.getResources().getString(R.string.save);
        titleBar.getRightView().setText(txtSave);
        // The save text is red in both themes.
        titleBar.getRightView().setTextColor(Color.parseColor("#FF0000"));
        titleBar.setLineVisible(false);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                save();
            }
        });
        // The bar spans the full width and sizes its height to its content inside flTbContainer.
        ViewGroup.LayoutParams tbLp =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDataBinding.flTbContainer.addView(titleBar, tbLp);
    }

    private void setPageBgByMode(ThemeMode themeMode) {
        if (themeMode == ThemeMode.LIGHT) {
            mDataBinding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            mDataBinding.getRoot().setBackgroundColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_poster_make;
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlEv1Container);
    }

    @Override
    public void initMyData() {
        super.initMyData();
        Intent intent = getIntent();
        if (intent != null) {
            mThemeMode = (ThemeMode) intent.getSerializableExtra(KEY_MODE);
        }

        //设置状态栏浸入
        if (mThemeMode == ThemeMode.LIGHT) {
            // 需设置为亮色系统栏
            StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // For any mode other than light, the light navigation bar flag is set instead.
            StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public void initView() {
        setPageBgByMode(mThemeMode);
        addTitlebar(mThemeMode);
    }

    @NonNull
    @Override
    public RecyclerView getPostStyleRv() {
        return mDataBinding.rvStyle;
    }

    @NonNull
    @Override
    public PosterView getPosterView() {
        return mDataBinding.pvPoster;
    }

    /**
     * Delegates to startForRet with no request code.
     */
    public static void start(Context context, ThemeMode themeMode, ArrayList<String> paths) {
        startForRet(context, themeMode, paths, null);
    }

    /**
     * The Bundle keys match those read by both initMyData methods. The paths go under the base
     * class's KEY_PATH.
     */
    public static void startForRet(Context context, ThemeMode themeMode, ArrayList<String> paths, @Nullable Integer reqCode) {
        Bundle b = new Bundle();
        b.putSerializable(KEY_MODE, themeMode);
        b.putStringArrayList(KEY_PATH, paths);
        ActivityUtil.startActivityForRet(context, PosterMakeActivity.class, b, reqCode);
    }
}
