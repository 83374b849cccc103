/*
 * Fills the binding from an inflated root by mapping four view ids to fixed slots. With no bound
 * expressions, its rebind cycle only sets and clears a dirty flag.
 */
package com.valtaza.poster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.poster.lib.PosterView;

public class ActivityPosterMakeBindingImpl extends ActivityPosterMakeBinding {

    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root, so slots 1 to 4 hold the four views in
     * the order the super constructor takes them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.valtaza.poster.R.id.flTbContainer, 1);
        sViewsWithIds.put(com.valtaza.poster.R.id.pvPoster, 2);
        sViewsWithIds.put(com.valtaza.poster.R.id.rlEv1Container, 3);
        sViewsWithIds.put(com.valtaza.poster.R.id.rvStyle, 4);
    }

    public ActivityPosterMakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityPosterMakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (PosterView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root, which must be a LinearLayout for the cast above, has its tag cleared and is
        // then tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because no expression depends on a variable; executeBindings
            // clears it again.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until executeBindings first clears
     * it; the flag is read and written under the instance lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
