/*
 * Lists local image files with one item provider of view type 1. Each row inflates item_wallpaper,
 * and Glide loads the File's path into its ivImage view.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import galrirex.yi.wallpaper.R;

public class CustomAdapter extends StkProviderMultiAdapter<File> {
    public CustomAdapter() {
        addItemProvider(new BaseItemProvider<File>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_wallpaper;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, File file) {
                ImageView ivImage = helper.getView(R.id.ivImage);
                // Glide is given the file path as a string, so the image is read from local
                // storage rather than fetched from a URL; a file that cannot be read is left for
                // Glide to handle.
                Glide.with(getContext()).load(file.getPath()).into(ivImage);
            }
        });
    }
}
