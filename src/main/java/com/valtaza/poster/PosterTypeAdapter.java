/*
 * Shows each poster style as a thumbnail of its background image, loaded by Glide from the
 * poster_bg asset folder. The given item layout must contain an ImageView with id ivStyle.
 */
package com.valtaza.poster;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import stark.common.basic.utils.AssetUtil;

/**
 * The poster styles, each shown by its background.
 */
public class PosterTypeAdapter extends BaseQuickAdapter<PosterStyle, BaseViewHolder> {

    public PosterTypeAdapter(int layoutResId, List<PosterStyle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PosterStyle style) {
        ImageView view = holder.getView(R.id.ivStyle);
        // Glide.with(view) ties the load to that view, so a recycled view's earlier request is
        // replaced by this one.
        Glide.with(view).load(AssetUtil.getFilePath("poster_bg", style.getBackgroundImage())).into(view);
    }
}
