/*
 * Binds each colour int as a swatch background. The row whose adapter position equals
 * selectedPosition is marked selected, and the row layout draws the ring from that state.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import galrirex.yi.wallpaper.R;

/**
 * Colour swatches; the one at selectedPosition is ringed.
 */
public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public int selectedPosition;

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, so the old swatch loses its ring and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer color) {
        holder.setBackgroundColor(R.id.vColor, color);
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
