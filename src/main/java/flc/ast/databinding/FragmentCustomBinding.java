/*
 * Holds two event container frames and an add control typed as TextView for a fragment. Each is
 * assigned once by a subclass through the protected constructor. The two FrameLayouts are
 * distinguished only by their position among its arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCustomBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout event1Container;

    @NonNull
    public final FrameLayout event5Container;

    @NonNull
    public final TextView ivAdd;

    protected FragmentCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout event1Container, FrameLayout event5Container, TextView ivAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivAdd = ivAdd;
    }
}
