/*
 * Gives a fragment typed access to its tab bar, a wallpaper list, a refresh layout, a search frame
 * and two event containers. A subclass supplies each view once through the protected constructor.
 * The three FrameLayouts arrive first and share a type, so their order alone decides which field
 * gets which frame.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentClassBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout event1Container;

    @NonNull
    public final FrameLayout event5Container;

    @NonNull
    public final FrameLayout flSearch;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvWallpaper;

    @NonNull
    public final TabLayout tabLayout;

    protected FragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout event1Container, FrameLayout event5Container, FrameLayout flSearch, SmartRefreshLayout refreshLayout, RecyclerView rvWallpaper, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.flSearch = flSearch;
        this.refreshLayout = refreshLayout;
        this.rvWallpaper = rvWallpaper;
        this.tabLayout = tabLayout;
    }
}
