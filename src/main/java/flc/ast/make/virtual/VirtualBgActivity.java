/*
 * Screen that places one picture twice: plain as a full background, and masked inside a resizable
 * framed card on top. The user can pick a new picture from the album, choose one of five card
 * shapes from a horizontal list, and toggle a preview with the controls hidden. On save, the
 * controls are hidden first and the container is captured as a bitmap after a short delay. The
 * capture is then written either to a JPEG file in app storage or to the shared image store.
 * Screen width and density are read in onCreate and drive every shape size.
 */
package flc.ast.make.virtual;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;
import android.view.PixelCopy;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unity3d.services.core.device.l;

import flc.ast.databinding.ActivityVirtualBgBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

import galrirex.yi.wallpaper.R;

public class VirtualBgActivity extends BaseNoModelActivity<ActivityVirtualBgBinding> {

    /**
     * Screen width and display density, read in onCreate. They are the base for every card size
     * and corner radius in onItemClickCallback.
     */
    public int mScreenWidth;
    public float mDensity;
    /**
     * The no-argument Handler binds to the creating thread's looper, the main thread for an
     * activity, so delayed capture work runs on the UI thread.
     */
    public Handler mHandler = new Handler();
    public VirtualBgAdapter mAdapter;

    /**
     * Renders the view's current on-screen look into a new ARGB_8888 bitmap of the view's width
     * and height, or returns null for a null view.
     */
    private Bitmap getBitmapFromView(Activity activity, View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O以上使用pixelCopy
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888, true);
            // PixelCopy reads from the whole window, so the view's window position gives the
            // source rectangle. For example, a view at (0, 120) sized 1080 by 1600 copies the rect
            // (0, 120, 1080, 1720).
            final int[] location = new int[2];
            view.getLocationInWindow(location);
            // On O and later PixelCopy fills the bitmap asynchronously, so this waits for its
            // result, which comes on a thread of its own, before the bitmap is returned.
            CountDownLatch copied = new CountDownLatch(1);
            HandlerThread resultThread = new HandlerThread("PixelCopy");
            resultThread.start();
            PixelCopy.request(activity.getWindow(), new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()), bitmap, result -> {
                copied.countDown();
            }, new Handler(resultThread.getLooper()));
            try {
                copied.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Once the latch has released, the helper thread has no more work and is stopped so
            // each capture does not leave a thread running.
            resultThread.quitSafely();
        } else {
            //Android O以下使用绘图缓存
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // The view is re-measured and laid out at its own current size and position so the
            // drawing cache reflects exactly that size. The cache is then copied into a separate
            // bitmap before it is torn down.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(),
                    (int) view.getY() + view.getMeasuredHeight());
            bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
        }
        return bitmap;
    }

    /**
     * Returns the file path of the picked image from the MediaStore DATA column, or an empty
     * string when no Intent came back or the picker's answer has no such path.
     */
    private String getImagePath(Intent data) {
        String path = "";
        if (data != null) {
            Uri uri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // An empty cursor fails moveToFirst, and a missing column gives index -1. Both
                // leave the empty string.
                if (cursor.moveToFirst() && columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                    path = cursor.getString(columnIndex);
                }
                Log.d("PickPicture", path);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Asks for album access and, only when it is granted, opens the image picker. A denial does
     * nothing.
     */
    private void gotoAlbum() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("需要存储权限，用于访问相册")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onDenied(boolean alwaysDenied) {
                    }

                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        //设置要打开相册选择的图片类型
                        intent.setType("image/*");
                        // Request code 100 is the one onActivityResult checks to recognise the
                        // picker's answer.
                        startActivityForResult(intent, 100);
                    }
                }).request();
    }

    /**
     * Resizes the card to width by height pixels, centred in its parent, with the given corner
     * radius. The params are RelativeLayout ones, so they only take effect while the card's parent
     * is a RelativeLayout.
     */
    private void replaceImageStyle(int width, int height, float radius) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mDataBinding.cardImage.setRadius(radius);
        mDataBinding.cardImage.setLayoutParams(params);
    }

    private void save2Media(Bitmap bitmap) {
        // insertImage returns null when the insert fails.
        String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "预填单信息", "");
        if (imageUrl == null) {
            showToast("下载失败");
            return;
        }
        //保存图片后发送广播通知更新数据库
        Uri uri = Uri.parse(imageUrl);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        showToast("下载成功");
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a folder named virtual under the path
     * returned by the call below. Any exception, from creating folders to writing, ends in the
     * failure toast instead of propagating.
     */
    private void saveFile(Bitmap bitmap) {
        try {
            // The name carries a .jpg suffix, as the bytes written below are JPEG.
            String fileName = l.N(this) + "virtual/" + System.currentTimeMillis() + ".jpg";
            File file = new File(fileName);
            // Missing parent folders are created before the file, because createNewFile throws
            // when its directory does not exist.
            if (!FileUtil.isFileExists(this, file)) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            }
            // Try-with-resources closes the stream even if compress throws.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            showToast("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            showToast("保存失败");
        }
    }

    /**
     * Type 0 saves to a file and any other value goes to the shared image store. Callers pass only
     * 0 or 1.
     */
    private void saveScreenImage(int type) {
        // 截图前先隐藏操作控件，稍后再恢复
        mDataBinding.ivBack.setVisibility(View.GONE);
        mDataBinding.llTools.setVisibility(View.GONE);
        mDataBinding.rvStyle.setVisibility(View.GONE);
        // The 20 ms delay lets the hidden controls leave the screen before capture, so they do not
        // appear in the image. The controls are shown again only after the save call returns.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    saveFile(getBitmapFromView(VirtualBgActivity.this, mDataBinding.rlContainer));
                } else {
                    save2Media(getBitmapFromView(VirtualBgActivity.this, mDataBinding.rlContainer));
                }
                mDataBinding.ivBack.setVisibility(View.VISIBLE);
                mDataBinding.llTools.setVisibility(View.VISIBLE);
                mDataBinding.rvStyle.setVisibility(View.VISIBLE);
            }
        }, 20);
    }

    @Override
    public void initData() {
        // The five styles are added in a fixed order. Their list positions 0 to 4 are the cases
        // onItemClickCallback switches on, so reordering here changes which shape each thumbnail
        // applies.
        mAdapter = new VirtualBgAdapter();
        mAdapter.addData(new StyleItem(R.drawable.style_1));
        mAdapter.addData(new StyleItem(R.drawable.style_2));
        mAdapter.addData(new StyleItem(R.drawable.style_3));
        mAdapter.addData(new StyleItem(R.drawable.style_4));
        mAdapter.addData(new StyleItem(R.drawable.style_5));
        mDataBinding.rvStyle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The same starting picture is loaded twice: here through the mask transformation into the
        // card, and below unmasked as the background.
        Glide.with(this)
                .load("https://sjbz-fd.zol-img.com.cn/t_s1080x1920c5/g2/M00/08/0B/ChMlWl5MgC-IdLYBAAwZeNimYyIAANYQQAMZH8ADBmQ561.jpg")
                .apply(RequestOptions.bitmapTransform(mDataBinding.ivMask.new MaskTransformation(mDataBinding.ivMask.mask)))
                .into(mDataBinding.ivMask);
        Glide.with(this)
                .load("https://sjbz-fd.zol-img.com.cn/t_s1080x1920c5/g2/M00/08/0B/ChMlWl5MgC-IdLYBAAwZeNimYyIAANYQQAMZH8ADBmQ561.jpg")
                .into(mDataBinding.ivBg);

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.adContainer);
        mDataBinding.ivBack.setOnClickListener(v -> finish());
        // These clicks are all handled by this activity, which tells them apart by view id in
        // onClickCallback.
        mDataBinding.ivPhone.setOnClickListener(this);
        mDataBinding.ivPreview.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPreviewBg.setOnClickListener(this);
        mDataBinding.ivDownload.setOnClickListener(this);
        // A horizontal layout manager is set so the style thumbnails scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvStyle.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the current pictures.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picked picture replaces both layers, masked in the card and decoded at full size
            // as the background, mirroring the two loads in initData.
            String imagePath = getImagePath(data);
            Glide.with(this)
                    .load(imagePath)
                    .apply(RequestOptions.bitmapTransform(mDataBinding.ivMask.new MaskTransformation(mDataBinding.ivMask.mask)))
                    .into(mDataBinding.ivMask);
            mDataBinding.ivBg.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            mDataBinding.ivBg.invalidate();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                // Both save buttons ask for all-files access first. The capture starts only after
                // the permission is granted.
                StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc("需要所有文件管理权限，用于保存图片")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                saveScreenImage(0);
                            }
                        }).request();
                break;
            case R.id.ivDownload:
                StkPermissionHelper.reqManageExternalStoragePermission()
                        .reqPermissionDesc("需要所有文件管理权限，用于保存图片")
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                saveScreenImage(1);
                            }
                        }).request();
                break;
            case R.id.ivPhone:
                gotoAlbum();
                break;
            // Tapping the preview overlay leaves preview mode and brings the controls back.
            // ivPreview below does the reverse.
            case R.id.ivPreviewBg:
                mDataBinding.ivPreviewBg.setVisibility(View.GONE);
                mDataBinding.ivBack.setVisibility(View.VISIBLE);
                mDataBinding.rvStyle.setVisibility(View.VISIBLE);
                mDataBinding.llTools.setVisibility(View.VISIBLE);
                break;
            case R.id.ivPreview:
                mDataBinding.ivPreviewBg.setVisibility(View.VISIBLE);
                mDataBinding.ivBack.setVisibility(View.GONE);
                mDataBinding.rvStyle.setVisibility(View.GONE);
                mDataBinding.llTools.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        // These are read here, before any style can be tapped, so onItemClickCallback always finds
        // them set.
        mScreenWidth = DensityUtil.getWith(mContext);
        mDensity = DensityUtil.getDensity(mContext);
        return R.layout.activity_virtual_bg;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Positions outside 0 to 4 leave the card unchanged.
        switch (position) {
            case 0:
                // Square at 80% of screen width. For a 1080 px width and density 3, the result is
                // 864 by 864 with a 45 px radius.
                replaceImageStyle((int) (mScreenWidth * 0.8),
                        (int) (mScreenWidth * 0.8),
                        15 * mDensity);
                break;
            case 1:
                // Portrait at 3:4. For a 1080 px width, the width is 648 and the height is 648 × 4
                // / 3 = 864, with a radius of 18 times density.
                replaceImageStyle((int) (mScreenWidth * 0.6),
                        (int) (mScreenWidth * 0.6 * 4 / 3),
                        18 * mDensity);
                break;
            case 2:
                // Fixed 300 dp square whose radius is half its side, so the corners meet in a full
                // round shape. At density 3, that is 900 by 900 with a 450 px radius.
                replaceImageStyle((int) (300 * mDensity),
                        (int) (300 * mDensity),
                        150 * mDensity);
                break;
            case 3:
                replaceImageStyle((int) (mScreenWidth * 0.6),
                        (int) (mScreenWidth * 0.6 * 4 / 3),
                        0);
                break;
            case 4:
                // Landscape at 3:2 with square corners. For a 1080 px width, the size is 864 by
                // 576.
                replaceImageStyle((int) (mScreenWidth * 0.8),
                        (int) (mScreenWidth * 0.8 * 2 / 3),
                        0);
                break;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
