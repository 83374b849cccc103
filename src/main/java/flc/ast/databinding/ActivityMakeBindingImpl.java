/*
 * Binds the make layout. The static table assigns each named view a slot, mapBindings fills a
 * 12-entry array from the root, and the private constructor casts slots 1 to 11 into the base
 * fields in table order. After setup the binding keeps only a dirty flag. setVariable accepts any
 * id without storing it, and onFieldChange reports no change, so each rebind just clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.make.MakeAddAnimView;
import flc.ast.make.MakeSubAnimView;

public class ActivityMakeBindingImpl extends ActivityMakeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the cast positions in the private constructor. Eleven ids plus
        // the root at slot 0 give the array size of 12 passed to mapBindings.
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.addAnimView, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.btnEdit, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event1Container, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBack, 4);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.llContent, 5);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.llNoData, 6);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rbAllSel, 7);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvMaked, 8);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.subAnimView, 9);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvBack, 10);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.tvMake, 11);
    }

    public ActivityMakeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor delegates so the array is built before super runs. Java allows no
        // statements ahead of this(...), so the lookup has to happen inside the argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityMakeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MakeAddAnimView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RadioButton) bindings[7]
            , (RecyclerView) bindings[8]
            , (MakeSubAnimView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Order matters here. super has already assigned the fields, the root is now tagged with
        // this binding, and only then is a rebind requested.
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

    /**
     * Takes the same lock as hasPendingBindings and invalidateAll, so a flag read never overlaps a
     * reset. There are no expressions to evaluate, so clearing the flag is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
