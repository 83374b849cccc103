/*
 * Holds the views of a virtual background screen. They include an ad container, a card around the
 * image, background and preview images, a masking image view, a tool row, a container layout and a
 * style list. Four fields with an iv prefix (ivDownload, ivPhone, ivPreview, ivSave) are typed as
 * TextView, so callers get text views there, not image views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.make.MaskImageView;

public abstract class ActivityVirtualBgBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final CardView cardImage;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView ivDownload;

    @NonNull
    public final MaskImageView ivMask;

    @NonNull
    public final TextView ivPhone;

    @NonNull
    public final TextView ivPreview;

    @NonNull
    public final ImageView ivPreviewBg;

    @NonNull
    public final TextView ivSave;

    @NonNull
    public final LinearLayout llTools;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rvStyle;

    /**
     * Thirteen views arrive by position. With four TextViews and three ImageViews among them, only
     * the parameter order keeps each field pointing at the right view.
     */
    protected ActivityVirtualBgBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, CardView cardImage, ImageView ivBack, ImageView ivBg, TextView ivDownload, MaskImageView ivMask, TextView ivPhone, TextView ivPreview, ImageView ivPreviewBg, TextView ivSave, LinearLayout llTools, RelativeLayout rlContainer, RecyclerView rvStyle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.cardImage = cardImage;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivDownload = ivDownload;
        this.ivMask = ivMask;
        this.ivPhone = ivPhone;
        this.ivPreview = ivPreview;
        this.ivPreviewBg = ivPreviewBg;
        this.ivSave = ivSave;
        this.llTools = llTools;
        this.rlContainer = rlContainer;
        this.rvStyle = rvStyle;
    }
}
