/*
 * Binds a MakedItem and its MakedAdapter to an image and a selection checkbox. setAdapter sets
 * dirty bit 0x1 and setItem sets bit 0x2, each notifying its property and requesting a rebind;
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock. If any of the
 * three bits is set, it reloads the image from the item's path, shows the checkbox only while the
 * adapter is in edit mode, checks it from the item's selected flag and sends its clicks to the
 * adapter's toggleSelected.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.make.MakedAdapter;
import flc.ast.make.MakedItem;

public class ItemMakedBindingImpl extends ItemMakedBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.cbSel, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivImage, 2);
    }

    public ItemMakedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemMakedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the adapter and id 2 the item; other ids are not handled and return false.
        if (1 == variableId) {
            setAdapter((MakedAdapter) variable);
        } else if (2 == variableId) {
            setItem((MakedItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable MakedAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable MakedItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MakedAdapter adapter = mAdapter;
        MakedItem item = mItem;
        // Any dirty bit redoes all four steps, so changing only the adapter still reloads the
        // image; setting adapter and item before the first pass leaves 0x4 | 0x1 | 0x2 = 0x7, and
        // one pass binds everything.
        if ((dirtyFlags & 0x7L) != 0) {
            MakedAdapter.loadImage(this.ivImage, item != null ? item.path : null);
            this.cbSel.setVisibility(adapter != null && adapter.isEditMode ? View.VISIBLE : View.GONE);
            this.cbSel.setChecked(item != null && item.selected);
            // The listener captures the adapter and item read at the top of this pass, so a click
            // acts on those values until the next rebind replaces the listener.
            this.cbSel.setOnClickListener(v -> adapter.toggleSelected(item));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
