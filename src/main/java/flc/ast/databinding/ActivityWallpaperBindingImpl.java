/*
 * Finds the eight child views of the wallpaper screen by ID and passes them to the base
 * constructor. The layout has no bound variables, so executeBindings only clears the dirty flags.
 * The flags exist to keep hasPendingBindings accurate between invalidateAll and the next pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityWallpaperBindingImpl extends ActivityWallpaperBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All eight children are mapped by ID to slots 1 to 8, so no child view relies on a
        // binding tag and only the root's tag is cleared.
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBack, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event1, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivDownload, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivFx, 4);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivColl, 5);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivImage, 6);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvPreview, 7);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivSetWallpaper, 8);
    }

    public ActivityWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are allocated: the root at 0 and the eight ID-mapped views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order. For example, the RelativeLayout comes from
        // slot 2 and the first TextView from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.RoundImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer sets every dirty bit first; invalidateAll then replaces that with
        // the single 0x1 bit and schedules a rebind.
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
            // Any variable ID is reported as set even though nothing is stored, because the layout
            // declares no variables.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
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
