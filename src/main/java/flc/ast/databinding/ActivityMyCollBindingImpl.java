/*
 * Finds the four views of the ActivityMyCollBinding layout by ID and hands them to the base
 * constructor. The layout has no bound variables or expressions, so setVariable, onFieldChange and
 * executeBindings do no view work. Their only job is to keep mDirtyFlags consistent for
 * hasPendingBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityMyCollBindingImpl extends ActivityMyCollBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view ID to its slot in the bindings array that mapBindings fills; slot 0 is
        // the root.
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBack, 1);
        sViewsWithIds.put(com.valtaza.poster.R.id.tvTitle, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvList, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvNoData, 4);
    }

    public ActivityMyCollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are allocated: the root at 0 and the four ID-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMyCollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in constructor order, not slot order, so the title comes from slot 2
        // while the list and empty-text views come from slots 3 and 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit; invalidateAll narrows that to the
        // single 0x1 bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and it marks a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every variable ID is reported as set, yet nothing is stored, because the layout has
            // no variables to apply.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, running the bindings only clears the flags, so
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
