/*
 * Runs a keyword search on StkResApi, ten items a page, and shows the results in a two-column grid
 * of wallpapers. The search button checks the trimmed keyword, installs a refresh and load-more
 * listener bound to that keyword, and starts a refresh, which resets page to 1; each later
 * load-more advances page by one. The result callback uses page to choose between replacing the
 * list and appending to it, and it stops the matching refresh or load-more animation. Tapping a
 * result passes its bean to WallpaperActivity through a static field.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.databinding.ActivitySearchBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

import galrirex.yi.wallpaper.R;

/**
 * Searches the wallpapers by keyword: a paged two-column grid, refreshed and loaded like the
 * wallpaper lists.
 */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {

    private WallpaperAdapter mWallpaperAdapter;
    /**
     * Page number of the latest request; it stays 0 until the first refresh sets it to 1.
     */
    private int page;

    private void getData(String keyword) {
        StkResApi.searchResourceList(this, keyword, page, 10, new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                if (success) {
                    // Page 1 means a refresh, so the results replace the grid; any later page is
                    // appended to it.
                    if (page == 1) {
                        mWallpaperAdapter.setList(list);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mWallpaperAdapter.addData(list);
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    // On failure the matching animation is still stopped, so the layout does not
                    // stay in its loading state, and then the message is shown.
                    if (page == 1) {
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mWallpaperAdapter = new WallpaperAdapter();
        mDataBinding.rvList.setAdapter(mWallpaperAdapter);
        mWallpaperAdapter.setOnItemClickListener(this);
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSearch) {
            String keyword = mDataBinding.etSearch.getText().toString().trim();
            // A keyword that is empty after trimming stops here, leaving the previous listener and
            // results in place.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showShort(R.string.please_enter_keyword);
                return;
            }
            // Each search gets a listener bound to its keyword, as ClassFragment does per tag.
            mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    page++;
                    getData(keyword);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getData(keyword);
                }
            });
            // autoRefresh fires onRefresh on the listener just installed, which loads page 1 for
            // this keyword.
            mDataBinding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The static field carries the tapped item to WallpaperActivity, so it has to be set
        // before the start.
        WallpaperActivity.sBean = (StkResBean) adapter.getItem(position);
        startActivity(WallpaperActivity.class);
    }
}
