/*
 * Shows two two-column category grids, each filled from the same endpoint with its own fixed
 * hashid, and opens ClassifyDetailActivity for a tapped category. initData fires both requests
 * together. Each reply is routed to its adapter by the hashid it was requested with, so the
 * replies may arrive in either order. A tap forwards the category's name and hashid as the extras
 * the detail screen reads.
 */
package flc.ast.classify;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.api.ApiClient;
import flc.ast.api.ApiRet;
import flc.ast.classify.adapter.ClassifyAdapter;
import flc.ast.classify.model.ClassifyModel;
import flc.ast.databinding.FragmentClassifyBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import galrirex.yi.wallpaper.R;

public class ClassifyFragment extends BaseNoModelFragment<FragmentClassifyBinding> {

    /**
     * Fed by the first fixed hashid and shown in rvHot, while mAllAdapter takes the second and
     * feeds rvAll. Clicks are told apart by adapter identity.
     */
    public ClassifyAdapter mHotAdapter;
    public ClassifyAdapter mAllAdapter;

    /**
     * The callback captures hashid to choose the target adapter. A hashid matching neither fixed
     * value is fetched, but its data is dropped.
     */
    private void requestData(String hashid) {
        ApiClient.ServiceHolder.service.getClassifyList(hashid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<List<ClassifyModel>>>() {
                    @Override
                    public void accept(ApiRet<List<ClassifyModel>> listApiRet) throws Exception {
                        // A non-zero code leaves the list as it was, without any message.
                        if (listApiRet.code == 0) {
                            if (hashid.equals("NnZiOSEKVFe")) {
                                mHotAdapter.setNewInstance(listApiRet.data);
                            } else if (hashid.equals("bXjszc0VVn7")) {
                                mAllAdapter.setNewInstance(listApiRet.data);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed request leaves that list empty and says so.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(mContext, "解析异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void initData() {
        requestData("NnZiOSEKVFe");
        requestData("bXjszc0VVn7");
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mHotAdapter = new ClassifyAdapter();
        mAllAdapter = new ClassifyAdapter();
        mDataBinding.rvHot.setAdapter(mHotAdapter);
        mDataBinding.rvAll.setAdapter(mAllAdapter);

        mDataBinding.rvHot.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvAll.setLayoutManager(new GridLayoutManager(mContext, 2));

        mHotAdapter.setOnItemClickListener(this);
        mAllAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_classify;
    }

    /**
     * Both branches build the same Intent and differ only in the source adapter. position
     * therefore indexes that adapter's own data list.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == mHotAdapter) {
            Intent intent = new Intent(getActivity(), ClassifyDetailActivity.class);
            intent.putExtra("classify_name", mHotAdapter.getData().get(position).getName());
            intent.putExtra("hashid", mHotAdapter.getData().get(position).getHashid());
            startActivity(intent);
        } else if (adapter == mAllAdapter) {
            Intent intent = new Intent(getActivity(), ClassifyDetailActivity.class);
            intent.putExtra("classify_name", mAllAdapter.getData().get(position).getName());
            intent.putExtra("hashid", mAllAdapter.getData().get(position).getHashid());
            startActivity(intent);
        }
    }
}
