/*
 * Concrete binding for this fragment layout. The id table tells mapBindings where each of six
 * views goes in a 7-entry array, and the private constructor casts them into the base fields.
 * Afterwards only a dirty flag changes: invalidateAll sets it to 0x1, and executeBindings clears
 * it because nothing is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentClassBindingImpl extends FragmentClassBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Six ids take slots 1 to 6, and the root LinearLayout takes slot 0, giving the size of 7
        // passed to mapBindings. The slot numbers must match the cast order in the private
        // constructor.
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event1Container, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event5Container, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.flSearch, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.refreshLayout, 4);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvWallpaper, 5);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tabLayout, 6);
    }

    public FragmentClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must exist before super runs, so it is built inside the delegating call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (SmartRefreshLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (TabLayout) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root tag was just cleared, so this stores the binding on the root. Only then is the
        // first pass requested.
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
     * Every bit starts set, so a pass counts as pending from construction until executeBindings
     * zeroes the flag.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
