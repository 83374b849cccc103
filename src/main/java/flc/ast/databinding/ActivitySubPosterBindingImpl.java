/*
 * Finds the poster screen's views and applies one bindable click listener to its back, save and
 * share icons. setClickListener stores the listener, sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads and clears the flags under the lock and sets the listener on the three
 * icons whenever bit 0x1 or 0x2 is set. invalidateAll uses bit 0x2 to force that pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivitySubPosterBindingImpl extends ActivitySubPosterBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the three views without expressions are mapped by ID, to slots 4 to 6. The three
        // icons fill slots 1 to 3 through their layout tags.
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event1, 4);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.pv_poster, 5);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rv_style, 6);
    }

    public ActivitySubPosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are allocated: the root at 0, the tagged icons at 1 to 3 and the ID-mapped
        // views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySubPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order: backIcon is slot 1, saveIcon slot 3 and
        // shareIcon slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.valtaza.poster.lib.PosterView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The tags were only used to locate the icons, so they are cleared and the views' tags are
        // left free.
        this.backIcon.setTag(null);
        this.saveIcon.setTag(null);
        this.shareIcon.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind finds all three icons in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag. It falls within the 0x3 mask, so the current
                // listener, even null, is applied to all three icons.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // ID 1 is the click listener; other IDs return false so the caller knows this binding
        // ignored them.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed; the views are updated only on the next
            // executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        // Property ID 1 matches the ID setVariable accepts, so observers of this binding are told
        // the listener changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a listener set during the pass re-marks
            // bit 0x1 and is applied next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Either a new listener (0x1) or a full refresh (0x2) rewires all three icons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIcon.setOnClickListener(clickListener);
            this.saveIcon.setOnClickListener(clickListener);
            this.shareIcon.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
