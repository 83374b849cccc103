/*
 * Wires the cut layout into its base binding. The static id table tells mapBindings which slot
 * each id'd view goes to, the private constructor casts the slots into the base fields, and a
 * single dirty flag tracks whether a rebind is pending. No variables or observed fields exist, so
 * a rebind only resets that flag.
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

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public class ActivityCutBindingImpl extends ActivityCutBinding {

    /**
     * View id to slot number; the numbers match the bindings indexes cast in the private
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.cropView, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.imageView, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBack, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvConfirm, 4);
    }

    public ActivityCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root LinearLayout and 1 to 4 are the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CropImageView) bindings[1]
            , (ImageViewTouch) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Reads and writes of the flag happen only under this object's lock.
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
        // Returns true for every variable id and keeps none of them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, which matches the 0 passed as the local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1; executeBindings
     * then sets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
