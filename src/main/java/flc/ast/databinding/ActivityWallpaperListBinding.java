/*
 * Holds typed references to the wallpaper list screen's views: two event RelativeLayouts, a
 * SmartRefreshLayout, back and tip ImageViews, and a RecyclerView. The subclass finds these views
 * and passes them to this constructor. It declares no bindable variables, so callers use it only
 * for view access.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWallpaperListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1Layout;

    @NonNull
    public final RelativeLayout event5Layout;

    @NonNull
    public final SmartRefreshLayout freshLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Parameters arrive in declaration order, and the subclass casts each array slot to match that
     * order.
     */
    public ActivityWallpaperListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout event1Layout, RelativeLayout event5Layout,
        SmartRefreshLayout freshLayout, ImageView ivBack, ImageView ivTip, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Layout = event1Layout;
        this.event5Layout = event5Layout;
        this.freshLayout = freshLayout;
        this.ivBack = ivBack;
        this.ivTip = ivTip;
        this.rvList = rvList;
    }
}
