/*
 * Binds the right-hand network image list: each WSData goes to item_ear_right through binding
 * variable 0, then Glide loads its read_url into the item's ivImage.
 */
package flc.ast.make.love;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemEarRightBinding;
import flc.ast.home.model.WideScreenModel;

import stark.common.basic.adapter.BaseDBRVAdapter;

import galrirex.yi.wallpaper.R;

public class EarRightAdapter extends BaseDBRVAdapter<WideScreenModel.WSData, ItemEarRightBinding> {
    public EarRightAdapter() {
        super(R.layout.item_ear_right, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemEarRightBinding> baseDataBindingHolder, WideScreenModel.WSData data) {
        // The base binding runs first, then the image load is added on top of it.
        super.convert(baseDataBindingHolder, data);
        ItemEarRightBinding binding = baseDataBindingHolder.getDataBinding();
        Glide.with(getContext()).load(data.getRead_url()).into(binding.ivImage);
    }
}
