/*
 * Holds the ivStyle image view of an item layout as a public final field, assigned once by the
 * generated subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVirtualBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStyle;

    protected ItemVirtualBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStyle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStyle = ivStyle;
    }
}
