/*
 * Shows one of two grids on the same screen, picked by the static flag sIsColl before launch:
 * collected wallpapers from CollectManager, or image files saved in the app's work/img folder.
 * initView creates only the adapter that matches the flag and routes item and back clicks to this
 * activity. onResume reloads the chosen list every time the screen returns, switching between the
 * grid and the no-data label. Tapping an item either passes its resource bean to WallpaperActivity
 * or opens the file with IntentUtil.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CustomAdapter;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.databinding.ActivityMyCollBinding;
import flc.ast.utils.CollectManager;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

import galrirex.yi.wallpaper.R;

public class MyCollActivity extends BaseAc<ActivityMyCollBinding> {

    /**
     * Must be set before the activity starts; initView, onResume and item clicks all read it and
     * rely on the adapter created for its value at initView.
     */
    public static boolean sIsColl;
    private WallpaperAdapter mWallpaperAdapter;
    private CustomAdapter mCustomAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_my_coll;
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setText(getString(sIsColl ? R.string.my_coll : R.string.my_custom));
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (sIsColl) {
            mWallpaperAdapter = new WallpaperAdapter();
            mDataBinding.rvList.setAdapter(mWallpaperAdapter);
            mWallpaperAdapter.setOnItemClickListener(this);
        } else {
            mCustomAdapter = new CustomAdapter();
            mDataBinding.rvList.setAdapter(mCustomAdapter);
            mCustomAdapter.setOnItemClickListener(this);
        }
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Taps arriving within FastClickUtil's interval are dropped, so a quick double tap cannot
        // run back or another click twice.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (sIsColl) {
            // The bean travels through WallpaperActivity's static field rather than the intent, so
            // it has to be assigned before startActivity.
            WallpaperActivity.sBean = (StkResBean) adapter.getItem(position);
            startActivity(WallpaperActivity.class);
        } else {
            File item = mCustomAdapter.getItem(position);
            IntentUtil.openDoc(mContext, item.getPath());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in the empty initData lets the grid pick up changes made on
        // other screens after coming back.
        if (sIsColl) {
            List<StkResBean> list = CollectManager.getInstance().getCollectList();
            if (CollectionUtils.isEmpty(list)) {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
                mWallpaperAdapter.setList(list);
            }
        } else {
            // Saved custom wallpapers are read from the app's work/img folder
            List<File> list = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/work/img"), false);
            // Listing is non-recursive; CollectionUtils.isEmpty treats both a null and an empty
            // result as no data.
            if (CollectionUtils.isEmpty(list)) {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
                mCustomAdapter.setList(list);
            }
        }
    }

}
