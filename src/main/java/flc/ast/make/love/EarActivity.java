/*
 * Lets the user place a style drawable (ivEar) over a background image inside rlContainer and save
 * the composite as a picture. The right list shows pages of network images from getWideScreenList,
 * and the bottom list shows fixed local drawables. Either a network item or a gallery pick
 * replaces ivBg, and a bottom item replaces ivEar. mPage and mPageSize are shared by onLoadMore
 * and requestData to drive paging. Request code 100 ties gotoAlbum to onActivityResult. Saving
 * hides the controls, captures rlContainer as a bitmap, and then either writes a JPEG file or
 * inserts it into the media store.
 */
package flc.ast.make.love;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.unity3d.services.core.device.l;

import flc.ast.api.ApiClient;
import flc.ast.api.ApiRet;
import flc.ast.databinding.ActivityEarBinding;
import flc.ast.home.model.WideScreenModel;
import flc.ast.make.virtual.StyleItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

import galrirex.yi.wallpaper.R;

public class EarActivity extends BaseNoModelActivity<ActivityEarBinding> {

    /**
     * Right-hand vertical list of network images; its load-more module drives the paging below.
     */
    public EarRightAdapter mAdapter;
    /**
     * Bottom horizontal list of local style drawables that set ivEar.
     */
    public EarBottomAdapter mBottomAdapter;

    /**
     * 1-based page number sent to the server; only onLoadMore advances it.
     */
    public int mPage = 1;
    /**
     * Items per page; a response with fewer items than this is treated as the last page.
     */
    public int mPageSize = 20;

    /**
     * Created with the activity on the main thread, so the delayed capture in saveScreenImage runs
     * there.
     */
    public Handler mHandler = new Handler();

    @Override
    public int onCreate() {
        // Makes the status bar translucent before the layout id is handed back for inflation.
        StatusBarUtils.setStatusBarTranslate(this);
        return R.layout.activity_ear;
    }

    /**
     * Fills the bottom list with 38 entries: entry 0 carries resource id 0, which leaves ivEar
     * with no drawable when picked, and the rest are notch drawables 01 to 37 in order.
     */
    private void addBottomData() {
        List<StyleItem> list = new ArrayList<>();
        list.add(new StyleItem(0));
        list.add(new StyleItem(R.drawable.mini_notch01_normal));
        list.add(new StyleItem(R.drawable.mini_notch02_normal));
        list.add(new StyleItem(R.drawable.mini_notch03_normal));
        list.add(new StyleItem(R.drawable.mini_notch04_normal));
        list.add(new StyleItem(R.drawable.mini_notch05_normal));
        list.add(new StyleItem(R.drawable.mini_notch06_normal));
        list.add(new StyleItem(R.drawable.mini_notch07_normal));
        list.add(new StyleItem(R.drawable.mini_notch08_normal));
        list.add(new StyleItem(R.drawable.mini_notch09_normal));
        list.add(new StyleItem(R.drawable.mini_notch10_normal));
        list.add(new StyleItem(R.drawable.mini_notch11_normal));
        list.add(new StyleItem(R.drawable.mini_notch12_normal));
        list.add(new StyleItem(R.drawable.mini_notch13_normal));
        list.add(new StyleItem(R.drawable.mini_notch14_normal));
        list.add(new StyleItem(R.drawable.mini_notch15_normal));
        list.add(new StyleItem(R.drawable.mini_notch16_normal));
        list.add(new StyleItem(R.drawable.mini_notch17_normal));
        list.add(new StyleItem(R.drawable.mini_notch18_normal));
        list.add(new StyleItem(R.drawable.mini_notch19_normal));
        list.add(new StyleItem(R.drawable.mini_notch20_normal));
        list.add(new StyleItem(R.drawable.mini_notch21_normal));
        list.add(new StyleItem(R.drawable.mini_notch22_normal));
        list.add(new StyleItem(R.drawable.mini_notch23_normal));
        list.add(new StyleItem(R.drawable.mini_notch24_normal));
        list.add(new StyleItem(R.drawable.mini_notch25_normal));
        list.add(new StyleItem(R.drawable.mini_notch26_normal));
        list.add(new StyleItem(R.drawable.mini_notch27_normal));
        list.add(new StyleItem(R.drawable.mini_notch28_normal));
        list.add(new StyleItem(R.drawable.mini_notch29_normal));
        list.add(new StyleItem(R.drawable.mini_notch30_normal));
        list.add(new StyleItem(R.drawable.mini_notch31_normal));
        list.add(new StyleItem(R.drawable.mini_notch32_normal));
        list.add(new StyleItem(R.drawable.mini_notch33_normal));
        list.add(new StyleItem(R.drawable.mini_notch34_normal));
        list.add(new StyleItem(R.drawable.mini_notch35_normal));
        list.add(new StyleItem(R.drawable.mini_notch36_normal));
        list.add(new StyleItem(R.drawable.mini_notch37_normal));
        mBottomAdapter.setNewInstance(list);
    }

    /**
     * Runs when the right list is scrolled to its end.
     */
    public OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // Advances only once the loaded items fill every page so far. With 20 per page and 20
            // items after page 1, 20 >= 1*20, so page 2 is requested. With 15 items, page 1 is
            // requested again and, being page 1, replaces the list.
            if (mAdapter.getData().size() >= mPage * mPageSize) {
                mPage++;
            }

            requestData();
        }
    };

    /**
     * Fetches mPage of the network image list on an IO thread and applies it on the main thread;
     * this is the only place that fills mAdapter.
     */
    private void requestData() {
        ApiClient.ServiceHolder.service.getWideScreenList("CocTRAAylRP", mPage, mPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiRet<WideScreenModel>>() {
                    @Override
                    public void accept(ApiRet<WideScreenModel> apiRet) throws Exception {
                        // Non-zero codes change nothing, so the load-more state stays as it was; a
                        // failed request marks load-more failed.
                        if (apiRet.code == 0) {
                            if (mPage == 1) {
                                // The first item of page 1, if any, becomes the default background.
                                if (!apiRet.data.getList().isEmpty()) {
                                    Glide.with(EarActivity.this).load(apiRet.data.getList().get(0).getRead_url()).into(mDataBinding.ivBg);
                                }
                                mAdapter.setNewInstance(apiRet.data.getList());
                            } else {
                                mAdapter.addData(apiRet.data.getList());
                            }
                            // A short page ends paging: 12 items against 20 per page calls
                            // loadMoreEnd, while a full 20 lets the list ask again.
                            if (apiRet.data.getList().size() < mPageSize) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    /**
     * Asks for image and video access, then opens the system image picker; denial does nothing.
     */
    private void gotoAlbum() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("需要存储权限，用于访问相册")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        // Request code 100 is what onActivityResult checks for.
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onDenied(boolean lastTime) {

                    }
                }).request();
    }

    /**
     * Resolves the picked image to a file path through the DATA column; returns "" when no result
     * intent is given, or the picker's answer has no such path.
     */
    private String getImagePath(Intent data) {
        if (data != null) {
            final Uri uri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            final Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            String path = "";
            if (cursor != null) {
                int column = cursor.getColumnIndex(filePathColumn[0]);
                // A path is read only when there is a first row, the column exists and its value
                // is not null; otherwise path stays empty.
                if (cursor.moveToFirst() && column >= 0 && !cursor.isNull(column)) {
                    path = cursor.getString(column);
                }
                // Logs the path, even when empty, before the cursor is closed.
                Log.d("PickPicture", path);
                cursor.close();
            }
            return path;
        }
        return "";
    }

    /**
     * Captures the view's pixels into a bitmap of the view's size, or returns null for a null
     * view. On Android O and later it copies from the window; before that it reads the view's
     * drawing cache.
     */
    private Bitmap getBitmapFromView(Activity activity, View view) {
        if (view == null) return null;
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int[] locations = new int[2];
            view.getLocationInWindow(locations);
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888, true);
            // The copy area is the view's bounds in window coordinates; a 1080x1920 view at (0,
            // 80) gives Rect(0, 80, 1080, 2000).
            Rect rect = new Rect(locations[0], locations[1], locations[0] + view.getWidth(), locations[1] + view.getHeight());
            // The copy is filled in asynchronously, so this waits for its result, which comes on
            // a thread of its own.
            CountDownLatch copied = new CountDownLatch(1);
            HandlerThread resultThread = new HandlerThread("PixelCopy");
            resultThread.start();
            // The callback only releases the latch.
            PixelCopy.request(activity.getWindow(), rect, bitmap, result -> {
                copied.countDown();
            }, new Handler(resultThread.getLooper()));
            try {
                copied.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Ends the helper thread once the wait is over, so each capture starts and stops its
            // own thread.
            resultThread.quitSafely();
        } else {
            // Before O: measures and lays out the view at its current size and position, copies a
            // bitmap from the cache, then disables and destroys the cache.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(), (int) view.getX() + view.getMeasuredWidth(), (int) view.getY() + view.getMeasuredHeight());
            bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
        }
        return bitmap;
    }

    /**
     * Adds the bitmap to the shared image collection. insertImage returns null on failure, which
     * ends here with a failure toast. On success the returned content URI is passed to the media
     * scanner.
     */
    private void save2Media(Bitmap bitmap) {
        String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "预填单信息", "");
        if (imageUrl == null) {
            showToast("下载失败");
            return;
        }
        Uri uri = Uri.parse(imageUrl);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        showToast("下载成功");
    }

    /**
     * Writes the bitmap to an "ear" folder under the directory from l.N, named by the current time
     * in milliseconds; a failure is printed and told.
     */
    private void saveFile(Bitmap bitmap) {
        try {
            // The millisecond timestamp keeps repeated saves apart unless two land in the same
            // millisecond.
            File saveFile = new File(l.N(this) + "ear/" + System.currentTimeMillis() + ".jpg");
            // Creates missing parent folders and an empty file first; an existing file is written
            // over below.
            if (!FileUtil.isFileExists(this, saveFile)) {
                File parentFile = saveFile.getParentFile();
                if (!parentFile.exists()) parentFile.mkdirs();
                saveFile.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(saveFile)) {
                // JPEG-encoded at quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            showToast("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            showToast("保存失败");
        }
    }

    /**
     * type 0 writes a JPEG file through saveFile; any other value inserts into the media store
     * through save2Media.
     */
    private void saveScreenImage(int type) {
        // Hide the controls so they are left out of the captured image
        mDataBinding.ivBack.setVisibility(View.GONE);
        mDataBinding.llBottom.setVisibility(View.GONE);
        mDataBinding.rvBottom.setVisibility(View.GONE);
        mDataBinding.rvRight.setVisibility(View.GONE);
        // The 20 ms delay gives the hidden controls a chance to leave the drawn frame before
        // capture.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    saveFile(getBitmapFromView(EarActivity.this, mDataBinding.rlContainer));
                } else {
                    save2Media(getBitmapFromView(EarActivity.this, mDataBinding.rlContainer));
                }
                // Brings back the back button and the bottom controls; rvRight is not made visible
                // again here.
                mDataBinding.ivBack.setVisibility(View.VISIBLE);
                mDataBinding.llBottom.setVisibility(View.VISIBLE);
                mDataBinding.rvBottom.setVisibility(View.VISIBLE);
            }
        }, 20);
    }

    @Override
    public void initView() {
        // Both lists use the activity as item click listener, and onItemClickCallback tells them
        // apart by adapter identity.
        mAdapter = new EarRightAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rvRight.setLayoutManager(manager);
        mDataBinding.rvRight.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        mBottomAdapter = new EarBottomAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvBottom.setLayoutManager(linearLayoutManager);
        mDataBinding.rvBottom.setAdapter(mBottomAdapter);
        mBottomAdapter.setOnItemClickListener(this);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDataBinding.ivEar.getLayoutParams();
        // Sets ivEar's height to 575/1125 of DensityUtil.getWith(mContext), multiplying before the
        // integer division: 1080 gives 1080*575/1125 = 552.
        params.height = DensityUtil.getWith(mContext) * 575 / 1125;
        mDataBinding.ivEar.setLayoutParams(params);

        mDataBinding.ivBack.setOnClickListener(view -> finish());
        // These clicks are handled in onClickCallback.
        mDataBinding.ivBg.setOnClickListener(this);
        mDataBinding.ivNetImage.setOnClickListener(this);
        mDataBinding.ivPhone.setOnClickListener(this);
        mDataBinding.ivPreview.setOnClickListener(this);
        mDataBinding.ivPreviewBg.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivDownload.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Loads page 1 before the load-more listener is attached; addBottomData relies on
        // mBottomAdapter, which initView creates.
        requestData();
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(mOnLoadMoreListener);

        addBottomData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the current background.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String imagePath = getImagePath(data);
            Glide.with(this).load(imagePath).into(mDataBinding.ivBg);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // ivNetImage and ivBg switch between the network list and the style controls. ivPreview
        // hides every control and shows ivPreviewBg; tapping that brings back the back button and
        // the bottom controls.
        switch (v.getId()) {
            case R.id.ivNetImage:
                mDataBinding.rvRight.setVisibility(View.VISIBLE);
                mDataBinding.llBottom.setVisibility(View.GONE);
                mDataBinding.rvBottom.setVisibility(View.GONE);
                break;
            case R.id.ivBg:
                mDataBinding.rvRight.setVisibility(View.GONE);
                mDataBinding.llBottom.setVisibility(View.VISIBLE);
                mDataBinding.rvBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.ivPhone:
                gotoAlbum();
                break;
            // Save and download both need all-files access; 0 saves to a file and 1 to the media
            // store.
            case R.id.ivSave:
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
            case R.id.ivPreview:
                mDataBinding.ivPreviewBg.setVisibility(View.VISIBLE);
                mDataBinding.ivBack.setVisibility(View.GONE);
                mDataBinding.llBottom.setVisibility(View.GONE);
                mDataBinding.rvRight.setVisibility(View.GONE);
                mDataBinding.rvBottom.setVisibility(View.GONE);
                break;
            case R.id.ivPreviewBg:
                mDataBinding.ivPreviewBg.setVisibility(View.GONE);
                mDataBinding.ivBack.setVisibility(View.VISIBLE);
                mDataBinding.llBottom.setVisibility(View.VISIBLE);
                mDataBinding.rvBottom.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        // Chooses by adapter identity: a network image replaces the background, and a style sets
        // ivEar's drawable.
        if (adapter == mAdapter) {
            Glide.with(EarActivity.this).load(mAdapter.getData().get(position).getRead_url()).into(mDataBinding.ivBg);
        } else if (adapter == mBottomAdapter) {
            StyleItem styleItem = mBottomAdapter.getData().get(position);
            mDataBinding.ivEar.setImageResource(styleItem.resId);
        }
    }

    /**
     * Short toast on mContext, used for the save and download results.
     */
    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }
}
