/*
 * initView wires the grid and the click listeners to the activity. initData asks MediaStore for
 * every image, newest first, and fills the adapter. Each tap toggles an item in the adapter's
 * selected collection. The config singleton supplies maxSelectCount, selectMode and
 * resultListener. confirm passes a copy of the selection to the listener and finishes, even when
 * nothing is selected.
 */
package com.valtaza.picselect.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.adapter.PictureSelectAdapter;
import com.valtaza.picselect.bean.StkMediaBean;
import com.valtaza.picselect.config.SelectionConfig;
import com.valtaza.picselect.databinding.ActivityPictureSelectBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;

import galrirex.yi.wallpaper.R;

/**
 * The device's pictures in a grid; up to maxSelectCount are picked (one tap picks and confirms in
 * single mode), and confirm hands them to the config's resultListener and closes.
 */
public class PictureSelectActivity extends BaseNoModelActivity<ActivityPictureSelectBinding> {

    /**
     * Read once when the activity is constructed.
     */
    private final SelectionConfig mConfig = SelectionConfig.getInstance();
    private PictureSelectAdapter mAdapter;

    @Override
    protected int onCreate() {
        return R.layout.activity_picture_select;
    }

    @Override
    protected void initView() {
        mAdapter = new PictureSelectAdapter();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        // The label shows zero picked before any data is loaded.
        updateConfirm();
    }

    @Override
    protected void initData() {
        List<StkMediaBean> list = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The projection is the row id and the file path, in that order, which is why the loop
        // reads column 0 as the id and column 1 as the path; the query may return a null cursor,
        // which the loop condition checks.
        try (Cursor cursor = getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // The content Uri is the collection Uri with the row id appended, e.g.
                // .../images/media/42.
                list.add(new StkMediaBean(cursor.getString(1), ContentUris.withAppendedId(images, cursor.getLong(0))));
            }
        }
        mAdapter.setList(list);
    }

    @Override
    protected void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvConfirm) {
            confirm();
        }
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkMediaBean bean = mAdapter.getItem(position);
        // remove returns true only when the item was already picked, so a second tap unpicks it.
        if (mAdapter.selected.remove(bean)) {
            mAdapter.notifyDataSetChanged();
        } else if (mAdapter.selected.size() >= mConfig.maxSelectCount) {
            ToastUtils.showShort(getString(R.string.select_max, mConfig.maxSelectCount));
        } else {
            mAdapter.selected.add(bean);
            mAdapter.notifyDataSetChanged();
            // In mode 1 the first pick confirms right away.
            if (mConfig.selectMode == 1) {
                confirm();
            }
        }
        // The label is refreshed after every tap, including rejected ones.
        updateConfirm();
    }

    private void updateConfirm() {
        mDataBinding.tvConfirm.setText(getString(R.string.select_confirm, mAdapter.selected.size(), mConfig.maxSelectCount));
    }

    private void confirm() {
        if (mConfig.resultListener != null) {
            // A copy, so later changes to the adapter's selection do not reach the listener.
            mConfig.resultListener.onResult(new ArrayList<>(mAdapter.selected));
        }
        finish();
    }
}
