/*
 * Finds the six child views of the wallpaper list screen by ID and passes them to the base
 * constructor, whose root is a NestedScrollView. The layout has no bound variables, so
 * executeBindings only clears the dirty flags. The flags keep hasPendingBindings accurate between
 * invalidateAll and the next pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityWallpaperListBindingImpl extends ActivityWallpaperListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each child is mapped by ID to slots 1 to 6, so only the root at slot 0 carries a tag
        // that needs clearing.
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBack, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event1, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivTip, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.freshLayout, 4);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvList, 5);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event5, 6);
    }

    public ActivityWallpaperListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are allocated: the root at 0 and the six ID-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityWallpaperListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order. For example, event1Layout is slot 2,
        // event5Layout slot 6 and freshLayout slot 4.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has set every dirty bit; this call narrows the flags to 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, and it marks a full refresh.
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
            // Every variable ID is reported as set, though nothing is stored, because the layout
            // has no variables.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the pass only clears the flags, so hasPendingBindings then returns
        // false.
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
