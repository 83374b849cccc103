/*
 * Holds two event container frames and two recycler lists, rvAll and rvHot, for a fragment. Each
 * reference is final and non-null, assigned once by a subclass through the protected constructor.
 * The two FrameLayouts, like the two RecyclerViews, are told apart only by their position there.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentClassifyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout event1Container;

    @NonNull
    public final FrameLayout event5Container;

    @NonNull
    public final RecyclerView rvAll;

    @NonNull
    public final RecyclerView rvHot;

    protected FragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout event1Container, FrameLayout event5Container, RecyclerView rvAll, RecyclerView rvHot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvAll = rvAll;
        this.rvHot = rvHot;
    }
}
