/*
 * Binds the bottom style list: each StyleItem goes to item_ear_bottom through binding variable 2,
 * and the imageRes binding adapter lets that layout set an ImageView from a drawable resource id.
 */
package flc.ast.make.love;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import flc.ast.databinding.ItemEarBottomBinding;
import flc.ast.make.virtual.StyleItem;

import stark.common.basic.adapter.BaseDBRVAdapter;

import galrirex.yi.wallpaper.R;

public class EarBottomAdapter extends BaseDBRVAdapter<StyleItem, ItemEarBottomBinding> {
    public EarBottomAdapter() {
        super(R.layout.item_ear_bottom, 2);
    }

    @BindingAdapter("imageRes")
    public static void bindImageRes(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

}
