/*
 * Banner adapter that inflates banner_image_title for every page and fills it from a DataBean.
 * Glide loads the entry's imageUrl into the holder's image view using the shared options, and the
 * title goes into the text view. Each holder finds its two views once, when it is created, and
 * every later bind reuses them.
 */
package flc.ast.home.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import galrirex.yi.wallpaper.R;

public class TestAdapter extends BannerAdapter<DataBean, TestAdapter.ImageTitleHolder> {
    public Context mContext;
    /**
     * An empty options object applied to every image load, so a setting added here affects every
     * page.
     */
    public RequestOptions options = new RequestOptions();

    public TestAdapter(List<DataBean> dataList, Context context) {
        super(dataList);
        this.mContext = context;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every page uses the same layout.
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, DataBean data, int position, int size) {
        // Only imageUrl is read; the imageRes field of DataBean is not used here.
        Glide.with(mContext).load(data.imageUrl).apply(options).into(holder.imageView);
        holder.title.setText(data.title);
    }

    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public ImageTitleHolder(@NonNull View itemView) {
            super(itemView);
            // The image view is found by an id from com.kwad.sdk.R. The inflated layout must
            // contain a view with that id, or imageView stays null.
            this.imageView = itemView.findViewById(com.kwad.sdk.R.id.image);
            this.title = itemView.findViewById(R.id.bannerTitle);
        }
    }
}
