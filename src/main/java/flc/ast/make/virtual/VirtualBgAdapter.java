/*
 * Binds the style list, inflating item_virtual for each row and showing the row's StyleItem
 * drawable in its thumbnail image view.
 */
package flc.ast.make.virtual;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemVirtualBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import galrirex.yi.wallpaper.R;

public class VirtualBgAdapter extends BaseDBRVAdapter<StyleItem, ItemVirtualBinding> {

    public VirtualBgAdapter() {
        super(R.layout.item_virtual, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemVirtualBinding> holder, StyleItem item) {
        super.convert(holder, item);
        // The thumbnail comes straight from the item's resource id, so each StyleItem must hold a
        // valid drawable id.
        holder.getDataBinding().ivStyle.setImageResource(item.resId);
    }
}
