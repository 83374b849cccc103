/*
 * Lists ColorFilter names as tappable text rows. The list reference passed in is kept and the
 * whole list is redrawn. A tap passes the row's matrix to whichever listener is set at that
 * moment.
 */
package com.valtaza.poster;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter names of the layer menu; a tap hands the filter's matrix (null for none) on.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemSelectListener {
        void selected(float[] colorMatrix);
    }

    private List<ColorFilter> mFilters = new ArrayList<>();
    private OnItemSelectListener mListener;

    public void setFilters(List<ColorFilter> filters) {
        mFilters = filters;
        notifyDataSetChanged();
    }

    public void setListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be a TextView, because binding casts itemView to one; the
        // empty subclass exists because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorFilter filter = mFilters.get(position);
        ((TextView) holder.itemView).setText(filter.name);
        // The filter is captured at bind time, while the listener is read at click time, so a
        // listener set after binding still gets taps.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.selected(filter.matrix);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }
}
