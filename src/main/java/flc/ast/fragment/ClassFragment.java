/*
 * Shows a two-column grid of wallpapers, with one tab for each child tag fetched from the resource
 * API. initView requests the tag list, builds an ordered name-to-hash map and hands it to initTab,
 * which builds the tabs and loads the first one. Selecting a tab calls setRefresh, which records
 * the current hash in mTagHash and installs refresh and load-more listeners that call getData.
 * getData fetches one page for a hash, using the shared page counter, and drops replies whose hash
 * no longer matches mTagHash. Tapping a wallpaper passes its bean to WallpaperActivity through a
 * static field, and the search box opens SearchActivity.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.activity.SearchActivity;
import flc.ast.activity.WallpaperActivity;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.databinding.FragmentClassBinding;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

import galrirex.yi.wallpaper.R;

public class ClassFragment extends BaseNoModelFragment<FragmentClassBinding> {
    

    /**
     * Created once in initView and reused for every tab; each tab's first page replaces its
     * contents through setList.
     */
    private WallpaperAdapter mWallpaperAdapter;
    /**
     * One-based page number of the last request, shared by all tabs. It is set to 1 on refresh or
     * tab change, raised by one before a load-more, and lowered again if that load-more fails.
     */
    private int page;
    /**
     * Hash of the tab now shown, written by setRefresh before any request for it goes out; getData
     * compares each reply's hash against it.
     */
    private String mTagHash;

    /**
     * Page size is 10. The callback reads the field `page` when it runs, not when the request is
     * sent; a reply for a tab no longer shown only ends its pending refresh or load-more.
     */
    private void getData(String tagHash) {
        // The tag hash is appended to the fixed endpoint path, while the page number and the page
        // size of 10 travel in the parameter map.
        StkResApi.getTagResourceList(this, "http://res-api.example/api/tag/getTagResourceList/" + tagHash, StkResApi.createParamMap(page, 10), false, new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> wallpaperBeanList) {
                // tagHash is the value captured when the request was sent. Example: tab A's load
                // is still in flight when the user picks tab B, so mTagHash is now B; A's reply
                // lands here, ends the spinner and leaves B's list untouched.
                if (!tagHash.equals(mTagHash)) {
                    mDataBinding.refreshLayout.finishRefresh();
                    mDataBinding.refreshLayout.finishLoadMore();
                    return;
                }
                if (success) {
                    // Page 1 replaces the list and anything later appends. On failure the same
                    // page split still decides which refresh-layout call ends the pending state,
                    // and a failed load-more gives its page back, so the next one asks again.
                    if (page == 1) {
                        mWallpaperAdapter.setList(wallpaperBeanList);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        mWallpaperAdapter.addData(wallpaperBeanList);
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    if (page == 1) {
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        page--;
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Tab order follows the map's iteration order, which is the order the server returned. Two
     * tags with the same name leave one tab, holding the last hash.
     */
    private void initTab(Map<String, String> tabMap) {
        // The first tab starts with the large, dark text that onTabSelected applies, and the rest
        // with the small grey text of onTabUnselected, so the two styles stay identical to the
        // listener's.
        boolean isFirst = true;
        for (String key : tabMap.keySet()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_class, null);
            TabLayout.Tab tab = mDataBinding.tabLayout.newTab();
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(key);
            if (isFirst) {
                isFirst = false;
                tvName.setTextSize(30);
                tvName.setTextColor(Color.parseColor("#18191F"));
            } else {
                tvName.setTextSize(16);
                tvName.setTextColor(Color.parseColor("#666666"));
            }
            tab.setCustomView(view);
            mDataBinding.tabLayout.addTab(tab);
        }
        // The listener is attached only after all tabs exist, so adding them triggers no load
        // through it; the first tab's data is requested explicitly below.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvName = customView.findViewById(R.id.tvName);
                tvName.setTextSize(30);
                tvName.setTextColor(Color.parseColor("#18191F"));
                // The hash is found again through the tab's visible name, which works because the
                // names are the map's keys.
                setRefresh(tabMap.get(tvName.getText().toString()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvName = customView.findViewById(R.id.tvName);
                tvName.setTextSize(16);
                tvName.setTextColor(Color.parseColor("#666666"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Expects at least one tag: tab 0 must exist, since its custom view's name is used to look
        // up the first hash.
        TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(0);
        View customView = tab.getCustomView();
        TextView tvName = customView.findViewById(R.id.tvName);
        setRefresh(tabMap.get(tvName.getText().toString()));
    }

    /**
     * This runs on every tab switch. It installs a new header, footer and listener bound to this
     * tag's hash, so earlier tags' listeners are replaced rather than stacked. While the last tab
     * still loads, autoRefresh does nothing, so the first page is asked for here.
     */
    private void setRefresh(String tagHash) {
        // Set before the listener and the request, so a reply still pending for the previous tag
        // fails the hash check in getData.
        mTagHash = tagHash;
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so getData reads the new value. For
                // example, after pages 1 and 2 it asks for page 3, and if that fails it steps back
                // to 2.
                page++;
                getData(tagHash);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, which makes getData replace the list
                // instead of appending.
                page = 1;
                getData(tagHash);
            }
        });
        if (!mDataBinding.refreshLayout.autoRefresh()) {
            page = 1;
            getData(tagHash);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_class;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.flSearch.setOnClickListener(this);
        // Two equal columns; each item's size comes from the adapter's own layout.
        mDataBinding.rvWallpaper.setLayoutManager(new GridLayoutManager(mContext, 2));
        mWallpaperAdapter = new WallpaperAdapter();
        mDataBinding.rvWallpaper.setAdapter(mWallpaperAdapter);
        // The fragment itself is the click listener for both the search box and the grid's items.
        mWallpaperAdapter.setOnItemClickListener(this);
        // The tag list comes from a fixed parent tag path with an empty parameter map. On failure
        // no tabs are built and only the server message is shown.
        StkResApi.getChildTagList(this, "http://res-api.example/api/tag/getChildTagList/pVMejDAvTFt", new HashMap(), new ResultCallback<List<StkTagResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> data) {
                if (success) {
                    Map<String, String> tabMap = new LinkedHashMap<>();
                    for (StkTagResBean bean : data) {
                        tabMap.put(bean.getName(), bean.getHashid());
                    }
                    initTab(tabMap);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void onClickCallback(View view) {
        // Only the search box is handled; clicks on any other view do nothing.
        if (view.getId() == R.id.flSearch) {
            startActivity(SearchActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped bean is stored in WallpaperActivity's static field before that activity
        // starts, rather than being sent in the intent.
        WallpaperActivity.sBean = (StkResBean) adapter.getItem(position);
        startActivity(WallpaperActivity.class);
    }

    @Override
    public int getPageType() {
        return 2;
    }

}
