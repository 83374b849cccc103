/*
 * Binds the classify detail layout to its base class. mapBindings finds the id'd views under the
 * root, the private constructor casts them into the base fields, and mDirtyFlags records whether a
 * rebind is pending. There are no variables or observed fields, so executeBindings has nothing to
 * apply and only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityClassifyDetailBindingImpl extends ActivityClassifyDetailBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event1Container, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBack, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvList, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvTitle, 4);
    }

    public ActivityClassifyDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityClassifyDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pass that ends in executeBindings, which clears the flag.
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
        // Accepts any variable id but stores nothing.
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
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 1, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
