/*
 * Lists StkResBean resources with one item provider of view type 1, using the item_wide_wallpaper
 * row layout. Glide loads each bean's thumbnail URL into ivImage. Apart from the layout it matches
 * WallpaperAdapter.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

import galrirex.yi.wallpaper.R;

public class WideWallpaperAdapter extends StkProviderMultiAdapter<StkResBean> {
    public WideWallpaperAdapter() {
        addItemProvider(new BaseItemProvider<StkResBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_wide_wallpaper;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, StkResBean resBean) {
                ImageView ivImage = helper.getView(R.id.ivImage);
                // Only the thumbnail URL is used, so the image is the bean's preview.
                Glide.with(getContext()).load(resBean.getThumbUrl()).into(ivImage);
            }
        });
    }
}
