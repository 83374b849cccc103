/*
 * Adapter for the grid of made files: it binds each MakedItem through item_maked and hands the
 * adapter itself to the layout, so rows can read isEditMode. Images are loaded by Glide through
 * the imagePath binding attribute.
 */
package flc.ast.make;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemMakedBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import galrirex.yi.wallpaper.R;

public class MakedAdapter extends BaseDBRVAdapter<MakedItem, ItemMakedBinding> {

    public boolean isEditMode = false;

    public MakedAdapter() {
        super(R.layout.item_maked, 2);
    }

    @BindingAdapter("imagePath")
    public static void loadImage(ImageView imageView, String path) {
        Glide.with(imageView).load(path).into(imageView);
    }

    /**
     * Only flips the flag; nothing here redraws the row.
     */
    public void toggleSelected(MakedItem item){
        item.selected = !item.selected;
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemMakedBinding> holder, MakedItem item) {
        ItemMakedBinding binding = holder.getDataBinding();
        if (binding != null) {
            // Sets binding variable 1 to this adapter before the base class binds the item.
            binding.setVariable(1, this);
        }
        super.convert(holder, item);
    }
}
