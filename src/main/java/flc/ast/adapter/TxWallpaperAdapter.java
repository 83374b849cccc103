/*
 * Lists StkResBean resources with one item provider of view type 1, using the item_tx_wallpaper
 * row layout. Glide loads each bean's thumbnail URL into the row's ivImage view.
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

public class TxWallpaperAdapter  extends StkProviderMultiAdapter<StkResBean> {
    public TxWallpaperAdapter() {
        addItemProvider(new BaseItemProvider<StkResBean>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_tx_wallpaper;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, StkResBean stkResBean) {
                ImageView ivImage = helper.getView(R.id.ivImage);
                // Only the thumbnail URL is loaded, so each row shows a preview rather than the
                // full image.
                Glide.with(getContext()).load(stkResBean.getThumbUrl()).into(ivImage);
            }
        });
    }
}
