/*
 * Concrete binding for this fragment layout, whose root is a NestedScrollView. The id table places
 * four views in slots 1 to 4 of a 5-entry array, and the private constructor casts them into the
 * base fields. A dirty flag, set by invalidateAll and cleared by executeBindings, is the only
 * state that changes after construction.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentClassifyBindingImpl extends FragmentClassifyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so four ids need an array of 5. Reordering these entries
        // without reordering the casts would put the wrong view in a field, or fail the cast when
        // the types differ.
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event1Container, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event5Container, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvAll, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvHot, 4);
    }

    public FragmentClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Attaches this binding to the root after super has stored the fields. invalidateAll then
        // schedules a pass that only resets the flag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
