/*
 * Concrete binding for the virtual background layout. A static table maps 13 view ids to array
 * slots, mapBindings fills a 14-entry array from the root, and the private constructor casts each
 * slot into the matching base field. After construction, the binding's only state is a dirty flag.
 * No variables or observed fields exist, so each rebind simply clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.make.MaskImageView;

public class ActivityVirtualBgBindingImpl extends ActivityVirtualBgBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The 13 ids take slots 1 to 13, and slot 0 holds the root FrameLayout, giving the size of
        // 14 passed to mapBindings. Adding a view needs a new id entry, a new slot number and a
        // matching cast at the same position.
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.adContainer, 1);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.cardImage, 2);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBack, 3);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivBg, 4);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivDownload, 5);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivMask, 6);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivPhone, 7);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivPreview, 8);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivPreviewBg, 9);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivSave, 10);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.llTools, 11);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rlContainer, 12);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvStyle, 13);
    }

    public ActivityVirtualBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating keeps the lookup inside the argument list, because no statement may run
        // before this(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityVirtualBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (CardView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (MaskImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RecyclerView) bindings[13]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Runs after super has stored every field, so the binding is attached to the root fully
        // built. invalidateAll then queues the first pass.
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

    /**
     * With a local field count of 0, no observable is registered, so this returns false and never
     * marks the binding dirty.
     */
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
     * Every bit starts set, so hasPendingBindings returns true until executeBindings first resets
     * the flag to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
