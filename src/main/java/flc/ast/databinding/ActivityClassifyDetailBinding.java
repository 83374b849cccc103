/*
 * Holds typed references to the four id'd views of the classify detail layout: a FrameLayout
 * container, a back ImageView, a RecyclerView list and a title TextView. Each is final and
 * non-null, and each is assigned once by the subclass constructor in parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityClassifyDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout event1Container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    protected ActivityClassifyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout event1Container, ImageView ivBack, RecyclerView rvList, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }
}
