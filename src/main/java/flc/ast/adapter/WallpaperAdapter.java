/*
 * Lists StkResBean resources with one item provider of view type 1, using the item_wallpaper row
 * layout. That is the same layout CustomAdapter uses for local files. Glide fills ivImage from
 * each bean's thumbnail URL.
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

public class WallpaperAdapter extends StkProviderMultiAdapter<StkResBean> {
    public WallpaperAdapter() {
        addItemProvider(new BaseItemProvider<StkResBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_wallpaper;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, StkResBean resBean) {
                ImageView ivImage = helper.getView(R.id.ivImage);
                // The thumbnail URL goes straight to Glide, which handles downloading and caching.
                Glide.with(getContext()).load(resBean.getThumbUrl()).into(ivImage);
            }
        });
    }
}
