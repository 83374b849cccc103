/*
 * Runs a one-picture editor: the bitmap in the static sBitmap is shown fit to screen, and one
 * bottom panel swaps a single RecyclerView between sticker, color, filter and crop adapters as the
 * tool buttons are tapped. Color taps go to either the text overlay or the drawing brush,
 * depending on which of the two tools last opened the panel. Filters are rebuilt from sBitmap in
 * the background, and a crop is cut from the picture on display when the panel is closed. Share
 * and save both flatten the content view into one bitmap and write it as a JPEG; save first asks
 * for storage permission.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgedit.fliter.PhotoProcessing;
import com.valtaza.imgedit.model.FuncBean;
import com.valtaza.imgedit.model.RatioItem;
import com.valtaza.imgedit.utils.Matrix3;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;
import com.valtaza.poster.R;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.adapter.CropAdapter;
import flc.ast.adapter.FilterAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityPicEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class PicEditActivity extends BaseAc<ActivityPicEditBinding> {

    /**
     * Source picture, set before this screen starts. It is read again on every filter tap, so it
     * must not be recycled or replaced while the editor is open.
     */
    public static Bitmap sBitmap;

    /**
     * The fourteen text and brush colors filled by getTextData. The tvText and tvGraffiti cases
     * index into it, so it must be filled before either tap.
     */
    private List<Integer> mColorBeans;
    private ColorAdapter mColorAdapter;
    private StickerAdapter mStickerAdapter;
    private FilterAdapter mFilterAdapter;
    private CropAdapter mCropAdapter;

    /**
     * Last color positions picked for text and for drawing. Both start at 0, the first color, and
     * each reopening of its tool restores its own selection.
     */
    private int mTextPos;
    private int mGraffitiPos;
    /**
     * Decides where a color tap goes. It is true after tvText and false after tvGraffiti, and it
     * starts false, so color taps go to the brush until text is opened.
     */
    private boolean mHasTextType;
    /**
     * True only after tvCrop. Any other tool tap clears it through showDialog(), so ivClose
     * applies a crop only when crop was the last tool opened.
     */
    private boolean mHasCropType;
    /**
     * Tells the seek bar listener whether a size change belongs to the pen or to the eraser. The
     * pen is selected by default, matching ivPen being marked selected in initView.
     */
    private boolean mHasPenType = true;
    private PenBrush mPenBrush;
    /**
     * Pen and eraser keep separate sizes. Switching tools restores the remembered value to the
     * shared brush and to the seek bar.
     */
    private int mPenSize = 30;
    private int mEraseSize = 30;

    @Override
    public int onCreate() {
        return galrirex.yi.wallpaper.R.layout.activity_pic_edit;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        mDataBinding.imageView.setImageBitmap(sBitmap);
        // The picture is fitted to the screen and pinch zoom is turned off. The crop code depends
        // on the image view's matrix to map screen coordinates back to picture pixels.
        mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageView.setScaleEnabled(false);

        mColorAdapter = new ColorAdapter();
        mColorAdapter.setOnItemClickListener(this);

        mStickerAdapter = new StickerAdapter();
        mStickerAdapter.setOnItemClickListener(this);

        mFilterAdapter = new FilterAdapter();
        mFilterAdapter.setOnItemClickListener(this);

        mCropAdapter = new CropAdapter(getRatioItems());
        // A negative ratio marks the first, original-size item, whose crop rect covers the whole
        // displayed bitmap. Any other ratio is passed on to constrain the crop rect inside that
        // same bitmap rect.
        mCropAdapter.ratioListener = new CropAdapter.OnRatioSelectListener() {
            @Override
            public void onRatioSelected(float ratio) {
                RectF bitmapRect = mDataBinding.imageView.getBitmapRect();
                if (ratio < 0) {
                    mDataBinding.cropView.setCropRect(bitmapRect);
                } else {
                    mDataBinding.cropView.setRatioCropRect(bitmapRect, ratio);
                }
            }
        };

        mDataBinding.setClickListener(this);

        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        mPenBrush.setSize(mPenSize);
        // Drawing stays off until the graffiti tool is opened, so touches reach the sticker and
        // image views. Within this class, only ivClose turns drawing off again.
        mDataBinding.drawingView.setDisableTouchDraw(true);
        mDataBinding.ivPen.setSelected(true);

        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both branches resize the same brush; only the remembered size differs. The ivPen
                // and ivEraser cases set mHasPenType before calling setProgress, so the progress
                // event they may trigger is stored in the right field.
                if (mHasPenType) {
                    mPenBrush.setSize(progress);
                    mPenSize = progress;
                } else {
                    mPenBrush.setSize(progress);
                    mEraseSize = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @NonNull
    private List<RatioItem> getRatioItems() {
        List<RatioItem> items = new ArrayList<>();
        items.add(new RatioItem("原图", -1.f, galrirex.yi.wallpaper.R.drawable.yuantu1));
        items.add(new RatioItem("1:1", 1.f, galrirex.yi.wallpaper.R.drawable.crop_1v1));
        items.add(new RatioItem("1:2", 1 / 2.f, galrirex.yi.wallpaper.R.drawable.crop_1v2));
        items.add(new RatioItem("1:3", 1 / 3.f, galrirex.yi.wallpaper.R.drawable.crop_1v3));
        items.add(new RatioItem("2:3", 2 / 3.f, galrirex.yi.wallpaper.R.drawable.crop_2v3));
        items.add(new RatioItem("3:4", 3 / 4.f, galrirex.yi.wallpaper.R.drawable.crop_3v4));
        items.add(new RatioItem("2:1", 2 / 1.f, galrirex.yi.wallpaper.R.drawable.crop_2v1));
        items.add(new RatioItem("3:1", 3 / 1.f, galrirex.yi.wallpaper.R.drawable.crop_3v1));
        items.add(new RatioItem("3:2", 3 / 2.f, galrirex.yi.wallpaper.R.drawable.crop_3v2));
        items.add(new RatioItem("4:3", 4 / 3.f, galrirex.yi.wallpaper.R.drawable.crop_4v3));
        return items;
    }

    @Override
    public void initData() {
        getTextData();
        getStickerData();
        getFilters();
    }

    @Override
    public void onClickCallback(View v) {
        // Every tool case except the text confirm, pen, eraser, close, share and save cases calls
        // showDialog() first. That resets the crop flag and sub-panels before the case fills the
        // shared RecyclerView with its own adapter and layout manager.
        switch (v.getId()) {
            case galrirex.yi.wallpaper.R.id.tvStickers:
                showDialog();
                // Stickers are laid out as a horizontal grid two rows high.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                mDataBinding.recyclerView.setLayoutManager(layoutManager);
                mDataBinding.recyclerView.setAdapter(mStickerAdapter);
                break;
            case galrirex.yi.wallpaper.R.id.tvText:
                showDialog();
                mHasTextType = true;
                mDataBinding.textLayout.setVisibility(View.VISIBLE);
                // Seven columns lay the fourteen colors out as two rows.
                mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
                mDataBinding.recyclerView.setAdapter(mColorAdapter);
                // The text color is set again from the saved position, because the same color
                // adapter also serves the brush and may show the brush's selection.
                mColorAdapter.setSelectedPosition(mTextPos);
                mDataBinding.textView.setTextColor(mColorBeans.get(mTextPos));
                break;
            case galrirex.yi.wallpaper.R.id.tvGraffiti:
                showDialog();
                mHasTextType = false;
                mDataBinding.drawingView.setDisableTouchDraw(false);
                mDataBinding.graffitiLayout.setVisibility(View.VISIBLE);
                mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
                mDataBinding.recyclerView.setAdapter(mColorAdapter);
                mColorAdapter.setSelectedPosition(mGraffitiPos);
                mPenBrush.setColor(mColorBeans.get(mGraffitiPos));
                break;
            case galrirex.yi.wallpaper.R.id.tvFilter:
                showDialog();
                mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mDataBinding.recyclerView.setAdapter(mFilterAdapter);
                break;
            // Opening crop always resets the selection to the original-size item and clears any
            // earlier ratio choice.
            case galrirex.yi.wallpaper.R.id.tvCrop:
                showDialog();
                mHasCropType = true;
                mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mDataBinding.recyclerView.setAdapter(mCropAdapter);
                mCropAdapter.selectedPosition = 0;
                mCropAdapter.notifyDataSetChanged();
                mDataBinding.cropView.setVisibility(View.VISIBLE);
                // Reading the bitmap rect is deferred to the view's message queue, after this
                // click is handled. That gives the crop view, made visible just above, a chance to
                // be laid out before its rect is set.
                mDataBinding.imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        RectF bitmapRect = mDataBinding.imageView.getBitmapRect();
                        mDataBinding.cropView.setCropRect(bitmapRect);
                    }
                });
                break;
            case galrirex.yi.wallpaper.R.id.ivRight:
                String text = mDataBinding.etInput.getText().toString();
                // An empty input leaves the previously shown text unchanged and only shows a hint.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(galrirex.yi.wallpaper.R.string.please_enter_text);
                    return;
                }
                mDataBinding.textView.setText(text);
                break;
            case galrirex.yi.wallpaper.R.id.ivPen://画笔
                mHasPenType = true;
                mPenBrush.setIsEraser(false);
                mPenBrush.setSize(mPenSize);
                mDataBinding.ivPen.setSelected(true);
                mDataBinding.ivEraser.setSelected(false);
                mDataBinding.seekBar.setProgress(mPenSize);
                break;
            case galrirex.yi.wallpaper.R.id.ivEraser://橡皮擦
                mHasPenType = false;
                mPenBrush.setIsEraser(true);
                mPenBrush.setSize(mEraseSize);
                mDataBinding.ivPen.setSelected(false);
                mDataBinding.ivEraser.setSelected(true);
                mDataBinding.seekBar.setProgress(mEraseSize);
                break;
            case galrirex.yi.wallpaper.R.id.ivClose:
                // A pending crop is applied at the moment the panel closes, so opening a different
                // tool instead throws the crop rect away.
                if (mHasCropType) {//有裁剪操作
                    applyCropImage();
                    mDataBinding.cropView.setVisibility(View.GONE);
                }
                mDataBinding.drawingView.setDisableTouchDraw(true);//非涂鸦操作，不触摸
                mDataBinding.cropLayout.setVisibility(View.GONE);
                break;
            case galrirex.yi.wallpaper.R.id.ivShare:
                showDialog(getString(R.string.handling));
                // The view is rendered to a bitmap here on the main thread. Only the file write
                // runs in the background, and its path is then handed to the share intent.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.contentView);
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        String shareFile = WorkPathUtil.generateJpgFilePath();
                        ImageUtils.save(bitmap, shareFile, Bitmap.CompressFormat.JPEG);
                        emitter.onNext(shareFile);
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        IntentUtil.shareImage(mContext, "", s);
                    }
                });
                break;
            case galrirex.yi.wallpaper.R.id.ivSave://保存图片
                // save() runs only from the permission-granted callback. If permission is refused,
                // nothing is written.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(galrirex.yi.wallpaper.R.string.get_storage_permissions))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            save();
                        }
                    }).request();
                break;
            default:
                break;
        }
    }

    /**
     * This no-argument overload is not the progress dialog. It opens the shared bottom panel,
     * hides both the text and graffiti sub-panels, and clears the crop flag.
     */
    private void showDialog() {
        mHasCropType = false;
        mDataBinding.cropLayout.setVisibility(View.VISIBLE);
        mDataBinding.textLayout.setVisibility(View.GONE);
        mDataBinding.graffitiLayout.setVisibility(View.GONE);
    }

    /**
     * Crops the picture shown, so any filter already applied is kept. The result replaces
     * the image view's bitmap, but sBitmap stays unchanged, so a later filter tap starts again
     * from the uncropped source.
     */
    private void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The crop rect is in view coordinates. Inverting the image view matrix maps it
                // into bitmap pixels. For example, with scale 0.5 and vertical offset 100, view
                // rect (50,150,250,350) becomes (100,100,500,500).
                RectF rectF = mDataBinding.cropView.getCropRect();
                Matrix imageMatrix = mDataBinding.imageView.getImageViewMatrix();
                float[] values = new float[9];
                imageMatrix.getValues(values);
                // map the crop rect back through the inverse of the image view matrix
                Matrix3 inverse = new Matrix3(values).inverseMatrix();
                Matrix matrix = new Matrix();
                matrix.setValues(inverse.getValues());
                matrix.mapRect(rectF);
                // The mapped rect is in picture coordinates, so it cuts the picture shown (with
                // its filter), truncated to int. If the rect has zero width or height,
                // createBitmap throws instead of emitting.
                Bitmap shown = ((BitmapDrawable) mDataBinding.imageView.getDrawable()).getBitmap();
                Bitmap cropBmp = Bitmap.createBitmap(shown, (int) rectF.left, (int) rectF.top,
                    (int) rectF.width(), (int) rectF.height());
                emitter.onNext(cropBmp);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap == null) {
                    return;
                }
                mDataBinding.imageView.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof ColorAdapter) {
            // Both the old and the new rows are redrawn, so only one row shows the selected state.
            // Tapping the selected row again skips the redraw but still applies the color.
            if (mColorAdapter.selectedPosition != position) {
                mColorAdapter.notifyItemChanged(mColorAdapter.selectedPosition);
                mColorAdapter.selectedPosition = position;
                mColorAdapter.notifyItemChanged(position);
            }
            int color = mColorAdapter.getItem(position);
            if (mHasTextType) {
                mTextPos = position;
                mDataBinding.textView.setTextColor(color);
            } else {//涂鸦
                mGraffitiPos = position;
                mPenBrush.setColor(color);
            }
        } else if (adapter instanceof StickerAdapter) {
            // Sticker items are drawable resource ids, decoded at full resource size on each tap.
            // Tapping the same sticker twice adds two independent copies.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                mStickerAdapter.getItem(position));
            mDataBinding.stickerView.addBitmap(bitmap);
        } else if (adapter instanceof FilterAdapter) {
            if (mFilterAdapter.selectedPosition != position) {
                mFilterAdapter.notifyItemChanged(mFilterAdapter.selectedPosition);
                mFilterAdapter.selectedPosition = position;
                mFilterAdapter.notifyItemChanged(position);
            }
            // Filter position 0 restores the unfiltered source, which also drops any crop shown.
            // Every other position is passed on as the filter type number.
            if (position == 0) {
                mDataBinding.imageView.setImageBitmap(sBitmap);
            } else {
                setFilter(position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling. Back is handled here, and every other
        // id goes to the base class's click handling.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == galrirex.yi.wallpaper.R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    private void getTextData() {
        mColorBeans = new ArrayList<>();
        mColorBeans.add(Color.parseColor("#FFFFFF"));
        mColorBeans.add(Color.parseColor("#000000"));
        mColorBeans.add(Color.parseColor("#FF7A7A"));
        mColorBeans.add(Color.parseColor("#FFCA7B"));
        mColorBeans.add(Color.parseColor("#F7FF84"));
        mColorBeans.add(Color.parseColor("#95D764"));
        mColorBeans.add(Color.parseColor("#FFA8A8"));
        mColorBeans.add(Color.parseColor("#51FFB0"));
        mColorBeans.add(Color.parseColor("#6DF9FF"));
        mColorBeans.add(Color.parseColor("#446AFF"));
        mColorBeans.add(Color.parseColor("#A362FF"));
        mColorBeans.add(Color.parseColor("#E661FF"));
        mColorBeans.add(Color.parseColor("#00A27F"));
        mColorBeans.add(Color.parseColor("#FF5555"));
        mColorAdapter.setList(mColorBeans);
    }

    private void getStickerData() {
        List<Integer> stickerBeans = new ArrayList<>();
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz1);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz2);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz3);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz4);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz5);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz6);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz7);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz8);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz9);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz10);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz11);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz12);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz13);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz14);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz15);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz16);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz17);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz18);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz19);
        stickerBeans.add(galrirex.yi.wallpaper.R.drawable.tz20);

        mStickerAdapter.setList(stickerBeans);
    }

    private void getFilters() {
        List<FuncBean> funcBeans = new ArrayList<>();
        String[] strings = getResources().getStringArray(galrirex.yi.wallpaper.R.array.filters);

        // Every string except the last becomes a filter item, so an array of 5 names yields
        // positions 0 to 4 minus one, that is 0 to 3. The adapter position is what setFilter later
        // passes as the filter type.
        for (int i = 0; i < strings.length; i++) {
            if (i != strings.length - 1) {
                funcBeans.add(new FuncBean(strings[i], 0, 0));
            }
        }
        mFilterAdapter.setList(funcBeans);
    }

    private void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // The content view is captured at save time, so the file holds whatever overlays
                // are on screen then.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.contentView);
                Uri uri = doSave(bitmap);
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                // A null Uri means the JPEG write or the gallery copy failed. The screen closes in
                // either case, after the matching toast.
                ToastUtils.showShort(uri != null ? R.string.save_sys_gallery_tip : R.string.save_failure);
                finish();
            }
        });
    }

    @WorkerThread
    private Uri doSave(Bitmap bitmap) {
        Uri uri = null;
        try {
            String savePicPath = WorkPathUtil.generateJpgFilePath();
            FileOutputStream fos = new FileOutputStream(savePicPath);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            if (compressed) {
                uri = FileP2pUtil.copyPrivateImgToPublic(PicEditActivity.this, savePicPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    private void setFilter(int filterType) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Each filter starts again from a copy of sBitmap, so choosing a second filter
                // replaces the first instead of stacking, and sBitmap itself stays the untouched
                // source.
                Bitmap bitmap = Bitmap.createBitmap(sBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.applyFilter(bitmap, filterType);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap == null) {
                    return;
                }
                mDataBinding.imageView.setImageBitmap(bitmap);
            }
        });
    }
}
