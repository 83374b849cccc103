/*
 * Holds the ImageView of an item that shows a StyleItem, and the StyleItem itself. The subclass
 * implements setItem so that storing an item also marks the binding dirty and loads its image
 * resource; getItem returns whatever was set last, null included.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.make.virtual.StyleItem;

public abstract class ItemEarBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @Bindable
    protected StyleItem mItem;

    protected ItemEarBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    public abstract void setItem(@Nullable StyleItem item);

    @Nullable
    public StyleItem getItem() {
        return mItem;
    }
}
