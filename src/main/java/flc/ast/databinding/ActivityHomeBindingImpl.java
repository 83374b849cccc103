/*
 * Fills the home binding's fields from the inflated layout. mapBindings walks the root for the ids
 * in the static table and returns fourteen slots, the private constructor casts slots 1 to 13 into
 * the base fields and clears the root LinearLayout's tag, and one dirty flag records a pending
 * rebind. With no variables or observed fields declared, executeBindings only resets that flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * Id to slot table; for example, tvShot lands in slot 13 and flContainer in slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.flContainer, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivAvatar, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivHot, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivNew, 4);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivWide, 5);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.svHome, 6);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvClass, 7);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvColl, 8);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvCustom, 9);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvHome, 10);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvMyCustom, 11);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvPoster, 12);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvShot, 13);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, which is the root plus the thirteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is cast to ScrollView and slots 7 to 13 to TextView, matching the view types in
        // the layout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ScrollView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the root view back to this binding for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set to 1 under the lock, and the rebind request that follows clears it
            // again.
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
        // Always true, without storing the variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initial value with all bits set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings brings it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
