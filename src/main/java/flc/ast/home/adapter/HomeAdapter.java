/*
 * Binds a sectioned list of HomeChildModel rows. Header rows show their string as text, and other
 * rows use their string as an image URL that Glide loads into a card. Card height depends on
 * adapter position. The height from the layout is remembered in a view tag so a reused holder can
 * get it back.
 */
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

public class HomeAdapter extends BaseSectionQuickAdapter<HomeChildModel, BaseViewHolder> {

    public HomeAdapter(int layoutResId, int sectionHeadResId, List<HomeChildModel> list) {
        super(layoutResId, sectionHeadResId, list);
        // Registers the more view so the base adapter reports taps on it through its child click
        // listener, not as an item click.
        addChildClickViewIds(R.id.more);
    }

    @Override
    public void convertHeader(BaseViewHolder helper, HomeChildModel item) {
        helper.setText(R.id.header, item.getStr());
    }

    @Override
    public void convert(BaseViewHolder helper, HomeChildModel item) {
        String url = item.getStr();
        // Rows after adapter position 6 get a fixed card height of 172dp; earlier rows keep the
        // height from the layout, kept in a tag because holders are reused across rows.
        CardView cardView = helper.getView(R.id.card_view);
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // Only the first bind of a holder saves the height, so a holder already stretched to 172dp
        // still restores the layout's own height later.
        if (cardView.getTag(R.id.card_view) == null) {
            cardView.setTag(R.id.card_view, params.height);
        }
        if (helper.getAdapterPosition() > 6) {
            // The dp value is scaled by screen density, e.g. density 3 gives 516 pixels.
            params.height = (int) (172 * DensityUtil.getDensity(cardView.getContext()));
            cardView.setLayoutParams(params);
            //加载图片
            Glide.with((ImageView) helper.getView(R.id.iv)).load(url).into((ImageView) helper.getView(R.id.iv));
        } else {
            // The cast unboxes the Integer saved in the tag on this holder's first bind.
            params.height = (int) cardView.getTag(R.id.card_view);
            cardView.setLayoutParams(params);
            //加载图片
            Glide.with((ImageView) helper.getView(R.id.iv)).load(url).into((ImageView) helper.getView(R.id.iv));
        }
    }
}
