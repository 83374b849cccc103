/*
 * Binds each FuncBean's name into a row and marks the row selected when its position equals
 * selectedPosition.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.imgedit.model.FuncBean;

import galrirex.yi.wallpaper.R;

/**
 * Filter names; the one at selectedPosition is highlighted.
 */
public class FilterAdapter extends BaseQuickAdapter<FuncBean, BaseViewHolder> {

    /**
     * Set directly and with no refresh here, so callers have to notify the adapter for the
     * highlight to move.
     */
    public int selectedPosition;

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FuncBean bean) {
        holder.setText(R.id.tvName, bean.getName());
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
