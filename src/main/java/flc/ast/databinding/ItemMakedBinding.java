/*
 * Holds the selection CheckBox and image view of a made-picture item, along with the MakedAdapter
 * and MakedItem it is bound to. Both setters are abstract so the generated subclass can mark each
 * change dirty and rebind; the getters return the last values set, which may be null. The adapter
 * supplies the edit-mode state and click handling, and the item supplies the path and selection.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.make.MakedAdapter;
import flc.ast.make.MakedItem;

public abstract class ItemMakedBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbSel;

    @NonNull
    public final ImageView ivImage;

    @Bindable
    protected MakedAdapter mAdapter;

    @Bindable
    protected MakedItem mItem;

    protected ItemMakedBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSel, ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSel = cbSel;
        this.ivImage = ivImage;
    }

    public abstract void setAdapter(@Nullable MakedAdapter adapter);

    @Nullable
    public MakedAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItem(@Nullable MakedItem item);

    @Nullable
    public MakedItem getItem() {
        return mItem;
    }
}
