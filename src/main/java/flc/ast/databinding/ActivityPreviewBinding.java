/*
 * Holds the image and back icon of a preview screen as fixed references, set once by a subclass
 * through the protected constructor. The image comes first in both field order and argument order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivBack;

    protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivBack = ivBack;
    }
}
