/*
 * Shows one tag's images as a paged three-column grid and opens the full image on tap. initView
 * must run before initData, because it creates mAdapter and reads the hashid and title from the
 * Intent that later requests use. requestData fetches page mPage on an io thread. Back on the main
 * thread, it replaces the list for page 1 or appends later pages. The load-more listener decides
 * whether to move to the next page before requesting again.
 */
package flc.ast.classify;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import flc.ast.ImageDetailActivity;
import flc.ast.api.ApiClient;
import flc.ast.api.ApiRet;
import flc.ast.databinding.ActivityClassifyDetailBinding;
import flc.ast.home.adapter.HotAdapter;
import flc.ast.home.model.WideScreenModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StatusBarUtils;

import galrirex.yi.wallpaper.R;

public class ClassifyDetailActivity extends BaseNoModelActivity<ActivityClassifyDetailBinding> {

    public static final String TAG = "ClassifyDetailActivity";

    /**
     * One-based page index. Page 1 replaces the grid's data and any higher page appends to it.
     */
    public int mPage = 1;
    /**
     * Also the end-of-data threshold: a reply holding fewer than 12 items ends load-more.
     */
    public int mPageSize = 12;
    public String mHashid;

    /**
     * Adds 5dp left and 8dp below each cell, converted to pixels by screen density. For example, a
     * density of 3 gives 15px and 24px.
     */
    public RecyclerView.ItemDecoration mDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = (int) (DensityUtil.getDensity(mContext) * 5);
            outRect.bottom = (int) (DensityUtil.getDensity(mContext) * 8);
        }
    };

    public HotAdapter mAdapter;

    /**
     * Worked example: page 1 returns 12 items, so 12 >= 1*12 and mPage becomes 2. If page 2 then
     * fails, the size is still 12, which is below 2*12, so page 2 is asked for again.
     */
    public OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // advance only when the current page came back full
            if (mAdapter.getData().size() >= mPage * mPageSize) {
                mPage += 1;
            }
            requestData();
        }
    };

    /**
     * Replies with a non-zero code are ignored: no toast is shown and no load-more state is set.
     */
    private void requestData() {
        Log.e(TAG, "requestData: ");
        ApiClient.ServiceHolder.service.getWideScreenList(mHashid, mPage, mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<WideScreenModel>>() {
                    @Override
                    public void accept(ApiRet<WideScreenModel> wideScreenModelApiRet) throws Exception {
                        Log.e(TAG, "accept: " + wideScreenModelApiRet.data);
                        if (wideScreenModelApiRet.code==0) {
                            // On the first page, setNewInstance swaps in the fetched list so
                            // nothing earlier stays in the grid.
                            if (mPage == 1) {
                                mAdapter.setNewInstance(wideScreenModelApiRet.data.getList());
                            } else {
                                mAdapter.addData(wideScreenModelApiRet.data.getList());
                            }
                        // A short page means the server has no more items, so load-more shows its
                        // end state. A full page leaves it ready for the next scroll.
                        if (wideScreenModelApiRet.data.getList().size()<mPageSize){
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures land here: log, toast and mark load-more
                        // failed, so a tap on it asks again. mPage is not rolled back, and the
                        // retry asks for the same page because the list is still short.
                        Log.e(TAG, "accept: " + throwable.toString());
                        Toast.makeText(mContext, "解析异常", Toast.LENGTH_SHORT).show();
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void initData() {
        requestData();
        // Keeps load-more from firing when page 1 does not fill the screen. The listener is
        // attached here, before the reply can arrive, because the reply is delivered later on the
        // main thread.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvList.addItemDecoration(mDecoration);
        mAdapter = new HotAdapter();
        mDataBinding.rvList.setAdapter(mAdapter);

        // Every request for this screen uses this hashid. ClassifyFragment supplies it along with
        // classify_name.
        mHashid = getIntent().getStringExtra("hashid");

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvTitle.setText(getIntent().getStringExtra("classify_name"));

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        return R.layout.activity_classify_detail;
    }

    /**
     * Opens ImageDetailActivity with the tapped item's read_url under the key url.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent=new Intent(this,ImageDetailActivity.class);
        intent.putExtra("url",mAdapter.getData().get(position).getRead_url());
        startActivity(intent);
    }
}
