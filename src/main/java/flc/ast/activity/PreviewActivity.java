/*
 * Loads the picture at the static sUrl into ivImage with Glide when the data step runs, and sUrl
 * is read only at that point. The back button is the one click it acts on.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewBinding;

import stark.common.basic.utils.FastClickUtil;

import galrirex.yi.wallpaper.R;

/**
 * Shows the wallpaper at sUrl full screen; callers set sUrl before starting it.
 */
public class PreviewActivity extends BaseAc<ActivityPreviewBinding> {

    public static String sUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sUrl).into(mDataBinding.ivImage);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        // Back is handled right here instead of through super.onClick, once the fast-click check
        // has passed.
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }
}
