package flc.ast.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.home.model.HomeChildModel;

import java.util.List;

import stark.common.basic.utils.DensityUtil;

import galrirex.yi.wallpaper.R;

/**
 * Section list adapter: header rows and item rows share HomeChildModel, told apart by isHeader().
 */
public class HomeAdapter extends BaseSectionQuickAdapter<HomeChildModel, BaseViewHolder> {

    public HomeAdapter(int layoutResId, int sectionHeadResId, List<HomeChildModel> list) {
        super(layoutResId, sectionHeadResId, list);
        // Clicks on the "more" view are sent to the child-click listener rather than the
        // item-click listener.
        addChildClickViewIds(R.id.more);
    }

    @Override
    public void convertHeader(BaseViewHolder helper, HomeChildModel item) {
        // For a header row, str holds the header text.
        helper.setText(R.id.header, item.getStr());
    }

    @Override
    public void convert(BaseViewHolder helper, HomeChildModel item) {
        // For an item row, str holds the image address.
        String url = item.getStr();
        // Rows after adapter position 6 get a fixed card height of 172dp; earlier rows keep the
        // height from the layout.
        if (helper.getAdapterPosition() > 6) {
            CardView cardView = helper.getView(R.id.card_view);
            // 172dp at density 2.0 gives 344 pixels.
            cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (172 * DensityUtil.getDensity(cardView.getContext()))));
            //加载图片
            Glide.with((ImageView) helper.getView(R.id.iv)).load(url).into((ImageView) helper.getView(R.id.iv));
        } else {
            //加载图片
            Glide.with((ImageView) helper.getView(R.id.iv)).load(url).into((ImageView) helper.getView(R.id.iv));
        }
    }
}
