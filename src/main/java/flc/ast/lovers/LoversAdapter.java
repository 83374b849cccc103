/*
 * Adapter for WSData items, each bound through the data-binding layout lovers_rv_item. Image views
 * in that layout load their picture from a URL through the imageUrl binding attribute.
 */
package flc.ast.lovers;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import flc.ast.databinding.LoversRvItemBinding;
import flc.ast.home.model.WideScreenModel;

import stark.common.basic.adapter.BaseDBRVAdapter;

import galrirex.yi.wallpaper.R;

public class LoversAdapter extends BaseDBRVAdapter<WideScreenModel.WSData, LoversRvItemBinding> {
    public LoversAdapter() {
        super(R.layout.lovers_rv_item, 2);
    }

    /**
     * Data binding calls this for a view with the imageUrl attribute, and Glide loads the URL into
     * that view.
     */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * Gives the base adapter a load-more module; LoversFragment needs this for getLoadMoreModule.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
