/*
 * Shows a four-column grid of items fetched page by page from getWideScreenList, and opens
 * ImageDetailActivity when an item is tapped. initView creates the grid and adapter, and initData
 * then requests page 1 and attaches the load-more listener, so initData depends on mAdapter
 * already existing. Each request runs on an io thread and delivers its result on the main thread.
 * Page 1 replaces the adapter's data and later pages append to it. A short page ends paging, and a
 * failed request marks load-more as failed.
 */
package flc.ast.lovers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import flc.ast.ImageDetailActivity;
import flc.ast.api.ApiClient;
import flc.ast.api.ApiRet;
import flc.ast.databinding.FragmentLoversBinding;
import flc.ast.home.model.WideScreenModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import galrirex.yi.wallpaper.R;

public class LoversFragment extends BaseNoModelFragment<FragmentLoversBinding> {
    public static final String TAG = "LoversFragment";
    public LoversAdapter mAdapter;
    /**
     * The page counter starts at 1; a request for page 1 replaces the list instead of appending to
     * it.
     */
    public int mPage = 1;
    public int mPageSize = 20;

    public OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // The page advances only when the adapter already holds every earlier page in full,
            // e.g. 40 items with mPage 2 moves to page 3. After a failed request the count stays
            // short, so the same page is asked for again.
            if (mAdapter.getData().size() >= mPageSize * mPage)
                mPage++;
            requestData();
        }
    };

    private void requestData() {
        Log.e(TAG, "requestData: ");
        // Requests page mPage with mPageSize items, passing the fixed first argument unchanged.
        ApiClient.ServiceHolder.service.getWideScreenList("P2PcSWAlXU0", mPage, mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<WideScreenModel>>() {
                    @Override
                    public void accept(ApiRet<WideScreenModel> ret) throws Exception {
                        Log.e(TAG, "accept: " + ret.data);
                        // For a nonzero code, neither the data nor the load-more state is updated.
                        if (ret.code == 0) {
                            if (mPage == 1) {
                                mAdapter.setNewInstance(ret.data.getList());
                            } else {
                                mAdapter.addData(ret.data.getList());
                            }

                            // A page shorter than mPageSize ends loading; a full page allows more.
                            if (ret.data.getList().size() < mPageSize)
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            else
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On failure load-more is marked failed, so a tap on it asks again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void initData() {
        requestData();
        // The listener is attached after the first request starts, so paging continues from
        // whatever page 1 brings.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);

        // Four columns per row; each page of 20 items fills five rows.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new LoversAdapter();
        mDataBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_lovers;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
        // position indexes the adapter's current data, so the extra carries the tapped item's
        // read_url; isIcon is always true from this screen.
        intent.putExtra("url", mAdapter.getData().get(position).getRead_url());
        intent.putExtra("isIcon", true);
        startActivity(intent);
    }

}
