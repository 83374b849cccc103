/*
 * Binds category items into the item_classify layout. After super.convert, Glide loads each item's
 * image URL into ivImage and the name is set on tvName. ClassifyFragment uses it for both of its
 * grids.
 */
package flc.ast.classify.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.classify.model.ClassifyModel;
import flc.ast.databinding.ItemClassifyBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import galrirex.yi.wallpaper.R;

public class ClassifyAdapter extends BaseDBRVAdapter<ClassifyModel, ItemClassifyBinding> {
    public ClassifyAdapter() {
        super(R.layout.item_classify, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemClassifyBinding> holder, ClassifyModel item) {
        super.convert(holder, item);
        ItemClassifyBinding binding = holder.getDataBinding();
        Glide.with(binding.ivImage).load(item.getUrl()).into(binding.ivImage);
        binding.tvName.setText(item.getName());
    }

    /**
     * Returns a new BaseLoadMoreModule wrapping the given adapter, giving this adapter a load-more
     * module when one is requested.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
