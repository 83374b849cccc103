/*
 * Decodes the picture at mStkMediaBean's path and shows it fitted to the screen with zooming off.
 * Once layout is done, it lays the crop frame over the picture's on-screen bounds. Confirming maps
 * the frame from view pixels back into bitmap pixels, clips it to the bitmap and cuts that region
 * out into PicEditActivity.sBitmap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;
import com.valtaza.picselect.bean.StkMediaBean;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCutBinding;

import stark.common.basic.utils.FastClickUtil;

import galrirex.yi.wallpaper.R;

/**
 * Crops the picked picture: held to the screen's aspect when sToSize, free otherwise; confirm
 * hands the crop to PicEditActivity. Callers set mStkMediaBean and sToSize before starting it.
 */
public class CutActivity extends BaseAc<ActivityCutBinding> {

    public static boolean sToSize;
    public static StkMediaBean mStkMediaBean;

    private Bitmap mBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_cut;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageView.setScaleEnabled(false);
    }

    @Override
    public void initData() {
        mBitmap = ImageUtils.getBitmap(mStkMediaBean.getPath(), 1080, 1920);
        mDataBinding.imageView.setImageBitmap(mBitmap);
        // Posted so that getBitmapRect is read after layout, once the view has a size to fit the
        // picture into.
        mDataBinding.imageView.post(() -> {
            RectF rect = mDataBinding.imageView.getBitmapRect();
            if (sToSize) {
                // Example: a 1080 by 2400 screen gives a width-to-height ratio of 0.45.
                mDataBinding.cropView.setRatioCropRect(rect, (float) ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight());
            } else {
                mDataBinding.cropView.setCropRect(rect);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        super.onClick(v);
    }

    @Override
    protected void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvConfirm) {
            RectF rect = mDataBinding.cropView.getCropRect();
            Matrix inverse = new Matrix();
            // Inverting the view's image matrix takes the frame from view coordinates back to
            // bitmap pixels.
            mDataBinding.imageView.getImageViewMatrix().invert(inverse);
            inverse.mapRect(rect);
            // Clips to the bitmap: (-5, 10, 500, 900) on a 480 by 1000 bitmap becomes (0, 10, 480,
            // 900).
            rect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            PicEditActivity.sBitmap = Bitmap.createBitmap(mBitmap, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
            startActivity(PicEditActivity.class);
            // Finishing removes this screen, so backing out of the editor skips it.
            finish();
        }
    }
}
