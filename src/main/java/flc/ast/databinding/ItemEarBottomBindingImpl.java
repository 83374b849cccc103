/*
 * Shows a StyleItem's drawable resource in an ImageView. setItem, also reached through setVariable
 * with id 2, stores the item, ORs in dirty bit 0x1, notifies property 2 and requests a rebind.
 * executeBindings then takes and clears the flags. If the item bit or the full-rebind bit 0x2 is
 * set, it calls EarBottomAdapter.bindImageRes with the item's resId.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.make.love.EarBottomAdapter;
import flc.ast.make.virtual.StyleItem;

public class ItemEarBottomBindingImpl extends ItemEarBottomBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivImage, 1);
    }

    public ItemEarBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemEarBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            // Any other id leaves the item alone and returns false, so the caller knows this
            // binding has no such variable.
            setItem((StyleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable StyleItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        StyleItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item the resource id passed is 0; the constructor leaves the flags at 0x2,
            // 0x2 & 0x3 is nonzero, and bindImageRes receives 0 before any item arrives.
            EarBottomAdapter.bindImageRes(this.ivImage, item != null ? item.resId : 0);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
