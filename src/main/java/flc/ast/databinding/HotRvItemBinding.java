/*
 * Holds one list item's ImageView and the WSData it shows. setItem is left to the generated
 * subclass, so storing the item also marks the binding dirty and schedules the image to load;
 * getItem returns the last item set, or null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.home.model.WideScreenModel.WSData;

public abstract class HotRvItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @Bindable
    protected WSData mItem;

    protected HotRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    public abstract void setItem(@Nullable WSData item);

    @Nullable
    public WSData getItem() {
        return mItem;
    }
}
