/*
 * Shows a row of aspect-ratio choices in a RecyclerView and highlights the row at
 * selectedPosition. onBindViewHolder copies each row's index and RatioItem into its holder, so the
 * holder's click handler knows what was tapped without asking the adapter. A tap on an unselected
 * row moves selectedPosition, rebinds every row so the old highlight is cleared, and then passes
 * that item's ratio to ratioListener if one has been assigned. selectedPosition starts at the int
 * default of 0, so the first row is highlighted until the user taps another.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.model.RatioItem;

import java.util.List;

import galrirex.yi.wallpaper.R;

public class CropAdapter extends RecyclerView.Adapter {

	public List<RatioItem> ratioItems;
	public OnRatioSelectListener ratioListener;

	/**
	 * Index of the highlighted row, compared against each bound position; nothing checks it
	 * against the list size.
	 */
	public int selectedPosition;

	public CropAdapter(List<RatioItem> ratioItems) {
		this.ratioItems = ratioItems;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so onBindViewHolder is never reached for it.
		return ratioItems != null ? ratioItems.size() : 0;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		RatioItem item = ratioItems.get(position);
		// Kept on the holder so onClick can compare it with selectedPosition and report this row's
		// ratio.
		viewHolder.position = position;
		viewHolder.ratioItem = item;
		viewHolder.nameView.setText(item.getText());
		viewHolder.icon.setImageResource(item.getIcon());
		// Each branch sets both layouts and the text colour, one background to a drawable and the
		// other to 0, so a recycled holder never keeps styling from its previous row.
		if (selectedPosition == position) {
			viewHolder.selectedBgLayout.setBackgroundResource(R.drawable.shape_crop_sel);
			viewHolder.bgLayout.setBackgroundResource(0);
			viewHolder.nameView.setTextColor(viewHolder.nameView.getContext().getResources().getColor(R.color.txt_color));
		} else {
			viewHolder.bgLayout.setBackgroundResource(R.drawable.shape_crop);
			viewHolder.selectedBgLayout.setBackgroundResource(0);
			viewHolder.nameView.setTextColor(viewHolder.nameView.getContext().getResources().getColor(R.color.txt_color_red));
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		int layoutId = R.layout.crop_item;
		View view = inflater.inflate(layoutId, parent, false);
		return new ViewHolder(view);
	}


	public interface OnRatioSelectListener {

		// Receives the aspect ratio of the item the user picked.
		void onRatioSelected(float ratio);
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public ImageView icon;
		public TextView nameView;
		public LinearLayout bgLayout;
		public LinearLayout selectedBgLayout;
		public int position;
		public RatioItem ratioItem;

		public ViewHolder(View itemView) {
			super(itemView);
			icon = itemView.findViewById(R.id.filter_icon);
			nameView = itemView.findViewById(R.id.filter_name);
			bgLayout = itemView.findViewById(R.id.filter_bg);
			selectedBgLayout = itemView.findViewById(R.id.llSel);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// A tap on the row that is already selected does nothing: no rebind and no listener
			// call.
			if (selectedPosition == position) {
				return;
			}
			selectedPosition = position;
			// Every row is rebound so the previously highlighted row is redrawn with the
			// unselected style.
			notifyDataSetChanged();
			// The listener is optional; when none is set only the highlight changes.
			if (ratioListener != null) {
				ratioListener.onRatioSelected(ratioItem.getRatio());
			}
		}
	}
}
