/*
 * Holds typed references to four views of a screen layout: a back ImageView, a StkRecycleView
 * list, a no-data TextView and a title TextView. The subclass finds these views and passes them to
 * this constructor, which stores them as final fields. It declares no bindable variables, so
 * callers use it only for view access.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyCollBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final StkRecycleView rvList;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTitle;

    public ActivityMyCollBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, StkRecycleView rvList, TextView tvNoData, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }
}
