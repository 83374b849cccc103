/*
 * Declares the view fields of a picture editing screen, together with one bindable click listener.
 * The fields reference the editing surfaces, the tool rows and their labels. A subclass hands all
 * of them to the protected constructor in one fixed order. The listener lives in a protected field
 * that a subclass sets through the abstract setter, so taps on many views can go to a single
 * handler.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPicEditBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropView;

    @NonNull
    public final DrawingView drawingView;

    @NonNull
    public final StkEditText etInput;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageViewTouch imageView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivEraser;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final ImageView ivPen;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout cropLayout;

    @NonNull
    public final LinearLayout graffitiLayout;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final StkRecycleView recyclerView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final TextView tvCrop;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvGraffiti;

    @NonNull
    public final TextView tvStickers;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextStickerView textView;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Takes 25 views after the three base arguments. Many of them share a type: seven ImageViews,
     * five TextViews and three LinearLayouts. Because of this, the compiler cannot catch a
     * misordered argument, and only the parameter order keeps each field bound to the right view.
     */
    protected ActivityPicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CropImageView cropView, DrawingView drawingView, StkEditText etInput, RelativeLayout titleBar,
        ImageViewTouch imageView, ImageView ivBack, ImageView ivClose, ImageView ivEraser,
        FrameLayout contentView, ImageView ivPen, ImageView ivRight, ImageView ivSave, ImageView ivShare,
        LinearLayout cropLayout, LinearLayout graffitiLayout, LinearLayout textLayout,
        StkRecycleView recyclerView, SeekBar seekBar, StickerView stickerView, TextView tvCrop,
        TextView tvFilter, TextView tvGraffiti, TextView tvStickers, TextView tvText,
        TextStickerView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
        this.drawingView = drawingView;
        this.etInput = etInput;
        this.titleBar = titleBar;
        this.imageView = imageView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivEraser = ivEraser;
        this.contentView = contentView;
        this.ivPen = ivPen;
        this.ivRight = ivRight;
        this.ivSave = ivSave;
        this.ivShare = ivShare;
        this.cropLayout = cropLayout;
        this.graffitiLayout = graffitiLayout;
        this.textLayout = textLayout;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.stickerView = stickerView;
        this.tvCrop = tvCrop;
        this.tvFilter = tvFilter;
        this.tvGraffiti = tvGraffiti;
        this.tvStickers = tvStickers;
        this.tvText = tvText;
        this.textView = textView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
