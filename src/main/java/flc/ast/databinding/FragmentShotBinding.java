/*
 * Exposes the event1Container FrameLayout and the ivShot TextView of a layout as public final
 * fields, set once by the subclass constructor and never changed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShotBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout event1Container;

    @NonNull
    public final TextView ivShot;

    protected FragmentShotBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout event1Container, TextView ivShot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivShot = ivShot;
    }
}
