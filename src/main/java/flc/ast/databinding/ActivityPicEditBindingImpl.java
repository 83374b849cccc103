/*
 * Connects the picture-editing layout to its 25 child views and keeps one bindable click listener
 * attached to twelve of them. setClickListener stores the listener, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads and clears the flags under the lock and sets the
 * listener on those twelve views. invalidateAll uses bit 0x2 to force the same pass without a new
 * listener value. Views in slots 13 to 25 are only looked up by ID and are not touched by
 * bindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityPicEditBindingImpl extends ActivityPicEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the thirteen views without expressions are mapped by ID, to slots 13 to 25. The
        // views that receive the click listener fill slots 1 to 12, located through their layout
        // tags.
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.event1, 13);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.ivImage, 14);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.imageViewTouch, 15);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.drawingView, 16);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.stickerView, 17);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.txtStickerView, 18);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.cropImgView, 19);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.llDialog, 20);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.llText, 21);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.etText, 22);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.llGraffiti, 23);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.sbSize, 24);
        sViewsWithIds.put(galrirex.yi.wallpaper.R.id.rvList, 25);
    }

    public ActivityPicEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots are allocated: the root at 0, the twelve tagged views at 1 to 12 and
        // the ID-mapped views at 13 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private ActivityPicEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so slot numbers jump around. For
        // example, the two views after the image view in slot 1 come from slots 9 and 12.
        super(bindingComponent, root, 0
            , (com.valtaza.imgedit.view.CropImageView) bindings[19]
            , (com.vilyever.drawingview.DrawingView) bindings[16]
            , (stark.common.basic.view.StkEditText) bindings[22]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (stark.common.basic.view.container.StkRecycleView) bindings[25]
            , (android.widget.SeekBar) bindings[24]
            , (com.valtaza.imgedit.view.StickerView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.valtaza.imgedit.view.TextStickerView) bindings[18]
            );
        // The tags placed by the binding layout were only needed to find these views. Clearing
        // them leaves each view's tag free for other uses.
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.ivEraser.setTag(null);
        this.ivPen.setTag(null);
        this.ivRight.setTag(null);
        this.ivSave.setTag(null);
        this.ivShare.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvCrop.setTag(null);
        this.tvFilter.setTag(null);
        this.tvGraffiti.setTag(null);
        this.tvStickers.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // This runs last so that all view fields are assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. It falls within the 0x3 mask in executeBindings,
                // so the current listener, even null, is applied to all twelve views.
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
        // Variable ID 1 is the click listener; any other ID returns false to signal that this
        // binding does not own that variable.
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
            // Setting bit 0x1 marks the listener as changed, so the next executeBindings pass sets
            // it on the views.
            mDirtyFlags |= 0x1L;
        }
        // Property ID 1 matches the ID that setVariable accepts, so observers of this binding
        // learn the listener changed.
        notifyPropertyChanged(1);
        // The views are updated later, on the rebind pass, not during this call.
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
            // Taking and clearing the flags under one lock means a listener set during the pass
            // re-marks bit 0x1 and is applied on the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so that all twelve views get the same listener even if it is
        // replaced mid-pass.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both a listener change (0x1) and a full refresh (0x2); either one
        // rewires all twelve views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.ivClose.setOnClickListener(clickListener);
            this.ivEraser.setOnClickListener(clickListener);
            this.ivPen.setOnClickListener(clickListener);
            this.ivRight.setOnClickListener(clickListener);
            this.ivSave.setOnClickListener(clickListener);
            this.ivShare.setOnClickListener(clickListener);
            this.tvCrop.setOnClickListener(clickListener);
            this.tvFilter.setOnClickListener(clickListener);
            this.tvGraffiti.setOnClickListener(clickListener);
            this.tvStickers.setOnClickListener(clickListener);
            this.tvText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
