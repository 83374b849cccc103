/*
 * Binds each integer item as a drawable resource id into the sticker image of its row. It keeps no
 * selection or other state of its own.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galrirex.yi.wallpaper.R;

/**
 * Sticker pictures, by drawable id.
 */
public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_sticker);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer resId) {
        holder.setImageResource(R.id.ivSticker, resId);
    }
}
