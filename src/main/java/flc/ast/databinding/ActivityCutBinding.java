/*
 * Holds typed references to the cut layout's crop overlay, zoomable image view, back button and
 * confirm text. Each is final and non-null and is filled once by the subclass constructor.
 * CutActivity reaches them through mDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityCutBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropView;

    @NonNull
    public final ImageViewTouch imageView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvConfirm;

    protected ActivityCutBinding(Object _bindingComponent, View _root, int _localFieldCount, CropImageView cropView, ImageViewTouch imageView, ImageView ivBack, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
        this.imageView = imageView;
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
    }
}
