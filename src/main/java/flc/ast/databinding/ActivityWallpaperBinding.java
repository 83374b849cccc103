/*
 * Exposes the views of a single-wallpaper screen: a RelativeLayout container, a RoundImageView for
 * the picture, four ImageView icons and two TextView actions. Each is final and non-null, set once
 * from the protected constructor, which takes them in declaration order. ivSetWallpaper is a
 * TextView despite its iv prefix.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ActivityWallpaperBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivColl;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivFx;

    @NonNull
    public final RoundImageView ivImg;

    @NonNull
    public final TextView ivSetWallpaper;

    @NonNull
    public final TextView tvPreview;

    /**
     * The four ImageView arguments share a type, so only their position decides which icon field
     * receives which view.
     */
    protected ActivityWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, ImageView ivBack, ImageView ivColl, ImageView ivDownload, ImageView ivFx, RoundImageView ivImg, TextView ivSetWallpaper, TextView tvPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivColl = ivColl;
        this.ivDownload = ivDownload;
        this.ivFx = ivFx;
        this.ivImg = ivImg;
        this.ivSetWallpaper = ivSetWallpaper;
        this.tvPreview = tvPreview;
    }
}
