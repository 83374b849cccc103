/*
 * Connects the ear layout to its base binding. mapBindings collects the root and thirteen id'd
 * views into an array, the private constructor casts slots 1 to 13 into the base fields and clears
 * the root's tag, and the dirty flag drives rebinding. The layout declares nothing for
 * executeBindings to apply, so a rebind only resets the flag, and setVariable and onFieldChange
 * handle nothing.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityEarBindingImpl extends ActivityEarBinding {

    /**
     * Each id's number is its slot index; for example, ivSave is slot 9 and rvRight is slot 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBack, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBg, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivDownload, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivEar, 4);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivNetImage, 5);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivPhone, 6);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivPreview, 7);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivPreviewBg, 8);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivSave, 9);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.llBottom, 10);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rlContainer, 11);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvBottom, 12);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvRight, 13);
    }

    public ActivityEarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: index 0 is the root FrameLayout and 1 to 13 are the id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityEarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the slot's view type; slots 3, 5, 6, 7 and 9 hold TextViews.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[13]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Marks the root with this binding so that it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any invalidation means one full rebind, so a single bit is enough.
            mDirtyFlags = 0x1L;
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
        // Every variable id is reported as accepted, yet nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Begins with all bits set; invalidateAll in the constructor sets it to 1, and it stays
     * pending until executeBindings sets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
