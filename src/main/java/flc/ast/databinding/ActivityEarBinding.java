/*
 * Holds typed references to the thirteen id'd views of the ear layout: the background, ear and
 * preview images, five action texts, a bottom bar, a container and two lists. Each is final and
 * non-null and is set once by the subclass constructor, in the order of its parameters.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityEarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    /**
     * ivDownload, ivNetImage, ivPhone, ivPreview and ivSave are TextViews despite their prefix.
     */
    @NonNull
    public final TextView ivDownload;

    @NonNull
    public final ImageView ivEar;

    @NonNull
    public final TextView ivNetImage;

    @NonNull
    public final TextView ivPhone;

    @NonNull
    public final TextView ivPreview;

    @NonNull
    public final ImageView ivPreviewBg;

    @NonNull
    public final TextView ivSave;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rvBottom;

    @NonNull
    public final RecyclerView rvRight;

    /**
     * The views come in alphabetical order of id, the same order as slots 1 to 13 in the subclass.
     */
    protected ActivityEarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivBg, TextView ivDownload, ImageView ivEar, TextView ivNetImage, TextView ivPhone, TextView ivPreview, ImageView ivPreviewBg, TextView ivSave, LinearLayout llBottom, RelativeLayout rlContainer, RecyclerView rvBottom, RecyclerView rvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivDownload = ivDownload;
        this.ivEar = ivEar;
        this.ivNetImage = ivNetImage;
        this.ivPhone = ivPhone;
        this.ivPreview = ivPreview;
        this.ivPreviewBg = ivPreviewBg;
        this.ivSave = ivSave;
        this.llBottom = llBottom;
        this.rlContainer = rlContainer;
        this.rvBottom = rvBottom;
        this.rvRight = rvRight;
    }
}
