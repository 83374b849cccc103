/*
 * Shows one wallpaper resource and lets the user preview it, collect it, share it, download it or
 * apply it as the wallpaper. The resource arrives through the static sBean, which the caller sets
 * before starting this activity. Share and set-wallpaper download the file privately, and download
 * saves it to public storage after a storage permission request. Each button first sets mType, and
 * the one download callback switches on it when the file arrives. For a GIF, setting the wallpaper
 * turns it into an MP4 and opens the system live-wallpaper chooser; a still image goes through
 * WallpaperSetTask.
 */
package flc.ast.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.valtaza.callshow.WallpaperSetListener;
import com.valtaza.callshow.WallpaperSetTask;
import com.valtaza.callshow.service.VideoWallpaperService;
import com.valtaza.downloader.Downloader;
import com.valtaza.downloader.FailCause;
import com.valtaza.gifcompressor.lib.GIFCompressor;
import com.valtaza.gifcompressor.lib.GIFListener;
import com.valtaza.poster.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperBinding;
import flc.ast.utils.CollectManager;

import java.io.File;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import stark.common.bean.StkResBean;

public class WallpaperActivity extends BaseAc<ActivityWallpaperBinding> {

    /**
     * Must be set before this activity starts, because initView and initData read it directly
     * without a null check.
     */
    public static StkResBean sBean;

    private CollectManager mManager;

    /**
     * Derived once in initView from the URL's extension. It picks the ".gif" or ".jpg" download
     * name and the video path when the wallpaper is set.
     */
    public boolean mIsGif;//是否是动态壁纸(gif)

    private int mType;//0:分享 1：设置壁纸 2：下载

    /**
     * Both download methods use this one callback. onComplete reads mType when the download
     * finishes, so it acts on whichever button set mType last.
     */
    private Downloader.ICallback mCallback = new Downloader.ICallback() {

        @Override
        public void onStart(int id) {

        }

        @Override
        public void onProgress(long fileSize, long downloadedSize, int percent) {

        }

        @Override
        public void onComplete(@NonNull Uri filePath) {
            dismissDialog();

            switch (mType) {
                case 0:
                    // Share case: the downloaded Uri is turned into a File and passed straight to
                    // the share intent.
                    File file = UriUtil.uri2File(filePath);
                    IntentUtil.shareImage(mContext, "", file);
                    break;
                case 1:
                    if (mIsGif) {
                        showDialog(getString(R.string.handling));
                        // The GIF is compressed into a generated ".mp4" under "/temp", so the live
                        // wallpaper is given a video rather than the GIF itself.
                        String outputPath = FileUtil.generateFilePath("/temp", ".mp4");
                        GIFCompressor.into(outputPath)
                                .addDataSource(mContext, filePath)
                                .setListener(new GIFListener() {
                                    @Override
                                    public void onGIFCompressionProgress(double progress) {
                                    }

                                    @Override
                                    public void onGIFCompressionCompleted() {
                                        dismissDialog();
                                        Uri videoUri = UriUtil.getVideoUri(mContext, outputPath);
                                        try {
                                            Intent intent = new Intent();
                                            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                                    new ComponentName(Utils.getApp().getPackageName(), VideoWallpaperService.class.getCanonicalName()));
                                            // The video Uri and the mute flag go into the
                                            // "callShow" preferences before the chooser opens.
                                            // Mute is always set to true.
                                            SPUtils.getInstance("callShow").put("wallpaper_video", videoUri.toString());
                                            SPUtils.getInstance("callShow").put("is_mute", true);
                                            // Request code 100 is matched in onActivityResult,
                                            // which reports success or failure from the chooser's
                                            // result code.
                                            startActivityForResult(intent, 100);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtils.showShort("设置动态壁纸失败");
                                        }
                                    }

                                    @Override
                                    public void onGIFCompressionCanceled() {
                                    }

                                    @Override
                                    public void onGIFCompressionFailed(@NonNull Throwable t) {
                                        // A failed conversion only closes the dialog and shows no
                                        // message.
                                        dismissDialog();
                                    }
                                }).compress();
                    } else {
                        WallpaperSetListener listener = new WallpaperSetListener() {
                            @Override
                            public void onSuccess() {
                                dismissDialog();
                                ToastUtils.showShort("设置壁纸成功");
                            }

                            @Override
                            public void onFail(String msg) {
                                dismissDialog();
                                ToastUtils.showShort("设置壁纸失败");
                            }
                        };
                        showDialog("设置壁纸中...");
                        // A still image is applied by WallpaperSetTask, which runs through RxUtil.
                        // The listener closes the dialog and shows a toast for success or failure.
                        RxUtil.create(new WallpaperSetTask(filePath, listener));
                    }
                    break;
                case 2:
                    // Download case: the file was already saved publicly by the task
                    // (saveToPublic), so only the gallery tip is shown.
                    ToastUtils.showShort(getText(R.string.save_sys_gallery_tip));
                    break;
            }
        }

        @Override
        public void onFail(FailCause cause) {
            // Any download failure closes the dialog and shows the cause's text, whichever mode
            // started it.
            dismissDialog();
            ToastUtils.showShort(cause.toString());
        }
    };

    private void checkPermissions() {
        // download runs only from onGranted, so if permission is refused no download starts.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(galrirex.yi.wallpaper.R.string.get_storage_permissions_w)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                download();
            }
        }).request();
    }

    private void download() {
        showDialog(getString(R.string.saving));
        // The millisecond timestamp keeps file names unique; a GIF keeps its ".gif" suffix.
        Downloader.newTask(this)
                .url(sBean.getUrl())
                .saveToPublic(true)
                .fileName(System.currentTimeMillis() + (mIsGif ? ".gif" : ".jpg"))
                .start(mCallback);
    }

    /**
     * Returns the text after the last dot, for example "x/a.gif" gives "gif". No dot, a dot at
     * index 0, or a trailing dot gives "". The result is compared case-sensitively in initView.
     */
    private String getFileExtension(String url) {
        int lastDotIndex = url.lastIndexOf(".");
        if (lastDotIndex > 0 && lastDotIndex < url.length() - 1) {
            return url.substring(lastDotIndex + 1); // 截取点号后面的部分
        } else {
            return ""; // 没有扩展名时返回空字符串
        }
    }

    /**
     * Used for share and set-wallpaper. No public flag and no file name are set, so the
     * Downloader's defaults decide where the file goes and what it is called.
     */
    private void saveToPrivate() {
        showDialog(getString(R.string.handling));
        Downloader.newTask(this)
                .url(sBean.getUrl())
                .start(mCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 (the live-wallpaper chooser) is handled here. RESULT_OK counts as
        // success, and any other result counts as failure.
        if (requestCode == 100) {
            ToastUtils.showShort(resultCode == RESULT_OK ? "设置动态壁纸成功" : "设置动态壁纸失败");
        }
    }

    @Override
    public int onCreate() {
        return galrirex.yi.wallpaper.R.layout.activity_wallpaper;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mManager = CollectManager.getInstance();
        // Computed before any button can be pressed, because download and onComplete rely on it.
        mIsGif = getFileExtension(sBean.getUrl()).equals("gif");
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivDownload.setOnClickListener(this);
        mDataBinding.ivSetWallpaper.setOnClickListener(this);
        mDataBinding.ivFx.setOnClickListener(this);
        mDataBinding.ivColl.setOnClickListener(this);
        mDataBinding.tvPreview.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sBean.getUrl()).into(mDataBinding.ivImg);
        // The collect icon's selected state mirrors whether the manager already holds this bean.
        mDataBinding.ivColl.setSelected(mManager.isCollect(sBean));
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == galrirex.yi.wallpaper.R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case galrirex.yi.wallpaper.R.id.tvPreview:
                // PreviewActivity gets the URL through a static field that must be set before it
                // starts.
                PreviewActivity.sUrl = sBean.getUrl();
                startActivity(PreviewActivity.class);
                break;
            case galrirex.yi.wallpaper.R.id.ivColl:
                // Selected means already collected, so a tap removes it. The icon state is then
                // read back from the manager rather than flipped locally.
                if (mDataBinding.ivColl.isSelected()) {
                    mManager.del(sBean);
                } else {
                    mManager.add(sBean);
                }
                mDataBinding.ivColl.setSelected(mManager.isCollect(sBean));
                break;
            case galrirex.yi.wallpaper.R.id.ivFx: //分享
                // mType is set before the download starts, because the shared callback reads it
                // only when the download completes.
                mType = 0;
                saveToPrivate();
                break;
            case galrirex.yi.wallpaper.R.id.ivDownload: //下载
                mType = 2;
                checkPermissions();
                break;
            case galrirex.yi.wallpaper.R.id.ivSetWallpaper://设置壁纸
                mType = 1;
                saveToPrivate();
                break;
        }
    }
}
