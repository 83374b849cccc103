/*
 * Displays one picture whose address comes from the "url" string extra, loaded into ivImage by
 * Glide in initData after initView has set up the views. When the boolean extra "isIcon" is true,
 * initView replaces the image view's layout params before the load; otherwise the layout's own
 * sizing applies. Tapping ivBack finishes the activity.
 */
package flc.ast;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

import flc.ast.databinding.ActivityImageDetailBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;

import galrirex.yi.wallpaper.R;

/**
 * Shows the picture of the extra "url" full screen, or, with "isIcon", as an avatar: a 120dp
 * square in the middle.
 */
public class ImageDetailActivity extends BaseNoModelActivity<ActivityImageDetailBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        if (getIntent().getBooleanExtra("isIcon", false)) {
            // Converts 120dp to pixels: at a density of 3.0 the square is 360 by 360.
            int size = (int) (120 * DensityUtil.getDensity(mContext));
            mDataBinding.ivImage.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        }
    }

    @Override
    public void initData() {
        Glide.with(this).load(getIntent().getStringExtra("url")).into(mDataBinding.ivImage);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }
}
