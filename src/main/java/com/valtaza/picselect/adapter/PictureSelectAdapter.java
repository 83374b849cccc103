/*
 * Binds each media-store picture to a grid item, loading its Uri with Glide and marking the item
 * when the picture is in the public selected list, whose order gives the number shown on the item.
 */
package com.valtaza.picselect.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.bean.StkMediaBean;

import java.util.ArrayList;
import java.util.List;

import galrirex.yi.wallpaper.R;

/**
 * The pictures to pick from; a picked one shows its place in the selection.
 */
public class PictureSelectAdapter extends BaseQuickAdapter<StkMediaBean, BaseViewHolder> {

    /**
     * Picked pictures in pick order; nothing here changes the list, so a change shows only when
     * the affected items are rebound.
     */
    public final List<StkMediaBean> selected = new ArrayList<>();

    public PictureSelectAdapter() {
        super(R.layout.item_picture_select);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkMediaBean bean) {
        Glide.with(getContext()).load(bean.getUri()).into((ImageView) holder.getView(R.id.ivImage));
        int index = selected.indexOf(bean);
        holder.itemView.setSelected(index >= 0);
        // The first picked shows "1": index 0 plus one; an unpicked item gets an empty, hidden
        // label.
        holder.setText(R.id.tvIndex, index >= 0 ? String.valueOf(index + 1) : "");
        holder.setGone(R.id.tvIndex, index < 0);
    }
}
