/*
 * Renders the poster being edited into a JPEG, either to save it to public storage or to share it.
 * The base poster-making activity gets the style list and the poster view from getPostStyleRv and
 * getPosterView. doSave draws the poster's model view into a bitmap, writes it to a generated work
 * path at full quality and copies it to public storage. Clicks first pass a fast-click guard. The
 * back icon is handled in onClick, other clicks go to the base class, and onClickCallback handles
 * the save and share icons.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.poster.BasePosterMakeActivity;
import com.valtaza.poster.lib.PosterView;

import flc.ast.databinding.ActivitySubPosterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileOutputStream;
import java.io.IOException;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.WorkPathUtil;

import galrirex.yi.wallpaper.R;

public class SubPosterMakeActivity extends BasePosterMakeActivity<ActivitySubPosterBinding> {

    @Override
    public Uri doSave() {
        // The bitmap comes from the poster's model view and is drawn on the calling thread before
        // any file work starts.
        Bitmap bmp = ImageUtils.view2Bitmap(mDataBinding.posterView.getModelView());
        Uri imgUri = null;
        try {
            String jpgPath = WorkPathUtil.generateJpgFilePath();
            FileOutputStream fos = new FileOutputStream(jpgPath);
            // Quality 100 is the highest JPEG setting. The stream is closed before the copy, so
            // the private file is fully written when it is read.
            boolean compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            if (compressed) {
                // Only a successful compression is copied out. If compress returns false, imgUri
                // stays null and null is returned, the same as on an IOException.
                imgUri = FileP2pUtil.copyPrivateImgToPublic(this, jpgPath);
            }
        } catch (IOException e) {
            // A file that cannot be written is logged and the method returns null rather than
            // throwing.
            e.printStackTrace();
        }
        return imgUri;
    }

    @NonNull
    @Override
    public RecyclerView getPostStyleRv() {
        return mDataBinding.styleList;
    }

    @NonNull
    @Override
    public PosterView getPosterView() {
        return mDataBinding.posterView;
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventLayout);
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps that come too quickly are dropped before the view id is checked, so they reach
        // neither the back handling nor the base class.
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSave) {
            save();
        } else if (id == R.id.ivShare) {
            // The progress dialog opens before the work starts, and accept closes it.
            showDialog(getString(com.valtaza.poster.R.string.handling));
            // The bitmap is captured here, before the task is created. doBackground then writes it
            // to a fresh JPEG path and emits that path to accept, which shares the file. Unlike
            // save, the shared file is not copied to public storage.
            Bitmap bmp = ImageUtils.view2Bitmap(mDataBinding.posterView.getModelView());
            RxUtil.create(new RxUtil.Callback<String>() {
                @Override
                public void doBackground(@NonNull ObservableEmitter<String> emitter) {
                    String path = WorkPathUtil.generateJpgFilePath();
                    ImageUtils.save(bmp, path, Bitmap.CompressFormat.JPEG);
                    emitter.onNext(path);
                }

                @Override
                public void accept(@NonNull String path) {
                    dismissDialog();
                    IntentUtil.shareImage(mContext, "", path);
                }
            });
        }
    }

    @Override
    public int onCreate() {
        // Status bar styling is applied before the layout id is returned for inflation.
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_sub_poster;
    }
}
