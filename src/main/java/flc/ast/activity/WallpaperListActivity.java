/*
 * Lists wallpapers from one of four sections chosen by the static sIndex, which the caller sets
 * before starting this activity. In initView, sIndex picks the header image, the layout manager
 * and the adapter. In initData, it picks the category id from the wallpaper_hash_id array and the
 * same adapter. The refresh layout drives paging: refresh resets page to 1 and replaces the list,
 * load-more increments page and appends, and each request asks for 10 items. Tapping an item
 * passes its bean to WallpaperActivity through the static sBean.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.TxWallpaperAdapter;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.adapter.WideWallpaperAdapter;
import flc.ast.databinding.ActivityWallpaperListBinding;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

import galrirex.yi.wallpaper.R;

public class WallpaperListActivity extends BaseAc<ActivityWallpaperListBinding> {

    /**
     * Only values 0 to 3 have a tip image and an adapter. The same value also indexes the category
     * id array.
     */
    public static int sIndex;

    /**
     * One-based page number. It stays 0 until the first refresh sets it to 1, and onLoadMore
     * raises it before each request.
     */
    private int page;

    private WallpaperAdapter mWallpaperAdapter;

    private TxWallpaperAdapter mTxWallpaperAdapter;

    private WideWallpaperAdapter mWideWallpaperAdapter;

    /**
     * page is read both when the request is built and when the result arrives. For example, a
     * load-more from page 2 sets page to 3, requests page 3 with size 10, and on success appends
     * the results.
     */
    private void getData(String categoryId, StkProviderMultiAdapter<StkResBean> adapter) {
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/" + categoryId, StkResApi.createParamMap(page, 10), false, new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean result, String msg, @Nullable List<StkResBean> list) {
                if (result) {
                    // The first page replaces the adapter's list and ends the refresh animation;
                    // later pages append and end the load-more animation.
                    if (page == 1) {
                        adapter.setList(list);
                        mDataBinding.freshLayout.finishRefresh();
                    } else {
                        adapter.addData(list);
                        mDataBinding.freshLayout.finishLoadMore();
                    }
                } else {
                    // On failure the matching spinner is still stopped so the layout does not stay
                    // busy, and a failed load-more gives its page back, so the next one asks again.
                    if (page == 1) {
                        mDataBinding.freshLayout.finishRefresh();
                    } else {
                        page--;
                        mDataBinding.freshLayout.finishLoadMore();
                    }
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_list;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Layout);
        getStartEvent5(mDataBinding.event5Layout);
        // Indexed by sIndex, so the array order must match the section order used in the switch
        // below.
        int tipImg = new int[]{R.drawable.aimg_rmbd,
                R.drawable.aimg_zxtj,
                R.drawable.aimg_qltx,
                R.drawable.aimg_kpbz,
        }[sIndex];
        mDataBinding.ivTip.setImageResource(tipImg);
        // Sections 0 and 1 share the same two-column grid adapter, section 2 uses another grid
        // adapter, and section 3 uses a single-column list.
        switch (sIndex) {
            case 0://热门榜单
            case 1://最新推荐
                mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
                mWallpaperAdapter = new WallpaperAdapter();
                mDataBinding.rvList.setAdapter(mWallpaperAdapter);
                mWallpaperAdapter.setOnItemClickListener(this);
                break;
            case 2:
                mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
                mTxWallpaperAdapter = new TxWallpaperAdapter();
                mDataBinding.rvList.setAdapter(mTxWallpaperAdapter);
                mTxWallpaperAdapter.setOnItemClickListener(this);
                break;
            case 3:
                mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
                mWideWallpaperAdapter = new WideWallpaperAdapter();
                mDataBinding.rvList.setAdapter(mWideWallpaperAdapter);
                mWideWallpaperAdapter.setOnItemClickListener(this);
                break;
        }
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String[] categoryIds = getResources().getStringArray(R.array.wallpaper_hash_id);
        mDataBinding.freshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.freshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Picks the adapter built in initView for the same sIndex, so getData fills the adapter
        // that is attached to the RecyclerView.
        StkProviderMultiAdapter adapter = null;
        switch (sIndex) {
            case 0:
            case 1:
                adapter = mWallpaperAdapter;
                break;
            case 2:
                adapter = mTxWallpaperAdapter;
                break;
            case 3:
                adapter = mWideWallpaperAdapter;
                break;
        }
        // The anonymous listener can only capture a final local, so the chosen adapter is copied
        // into one.
        StkProviderMultiAdapter finalAdapter = adapter;
        mDataBinding.freshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData(categoryIds[sIndex], finalAdapter);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData(categoryIds[sIndex], finalAdapter);
            }
        });
        // Starts a refresh, which calls onRefresh and loads page 1 without any user gesture.
        mDataBinding.freshLayout.autoRefresh();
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is cast to StkResBean and handed over through the static field before
        // WallpaperActivity starts, because that activity reads it in initView.
        WallpaperActivity.sBean = (StkResBean) adapter.getItem(position);
        startActivity(WallpaperActivity.class);
    }
}
