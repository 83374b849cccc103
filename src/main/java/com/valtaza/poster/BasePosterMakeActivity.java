/*
 * Builds a poster editor screen from a list of image paths passed in the intent. It loads the
 * poster styles that fit that many images and shows them in a horizontal list. Picking a style
 * rebuilds a Model on a background thread, using Glide to load the mask, the background and one
 * bitmap per path, and then hands the Model to the PosterView on the UI thread. Selecting a layer
 * in the PosterView opens a filter menu, and each choice recolours that layer. Saving either
 * writes the rendered poster to the public gallery and returns its Uri, or passes the bitmap to
 * PosterEntry.sCallback when that is set.
 */
package com.valtaza.poster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.valtaza.poster.databinding.MenuPosterFilterBinding;
import com.valtaza.poster.lib.Layer;
import com.valtaza.poster.lib.Model;
import com.valtaza.poster.lib.OnLayerSelectListener;
import com.valtaza.poster.lib.PosterView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public abstract class BasePosterMakeActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    /**
     * Intent extra key for the ArrayList of image paths. PosterMakeActivity uses the same key in
     * its launch Bundle.
     */
    public static final String KEY_PATH = "path";
    /**
     * Bounding size passed to Glide submit for the mask and background bitmaps. User photo layers
     * use MAX_LAYER_WIDTH instead.
     */
    private static final int MAX_COVER_WIDTH = 720;
    private static final int MAX_LAYER_WIDTH = 400;

    /**
     * Filled once in init from DataProvider, based on the number of paths. Its indexes match the
     * adapter positions and mStylePos.
     */
    private List<PosterStyle> mPosterStyleList = new ArrayList<PosterStyle>();
    private List<String> mPaths;

    /**
     * Layer last reported by onSelected, and the target of filter choices. It is cleared only when
     * dismiss reports this same layer.
     */
    private Layer mSelectedLayer;

    /**
     * Index into mPosterStyleList of the style being shown. It starts at the first style.
     */
    private int mStylePos = 0;

    private PosterView mPosterView;

    /**
     * Needs mPaths to be read already, which onCreate does before calling this. With a null or
     * empty path list the activity finishes at once. Otherwise it sets up the filter menu and the
     * style list, then renders style 0.
     */
    private void init() {
        if (mPaths == null || mPaths.size() == 0) {
            finish();
            return;
        }
        mPosterView = getPosterView();
        initMenuFilterView();
        RecyclerView rv = getPostStyleRv();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        mPosterStyleList.addAll(DataProvider.getPosterStyle(mPaths.size(), this));
        PosterTypeAdapter templateAdapter = new PosterTypeAdapter(R.layout.item_poster_style, mPosterStyleList);
        templateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the style that is already shown does nothing, so the model is not rebuilt.
            if (mStylePos == position) {
                return;
            }
            mStylePos = position;
            mPosterView.getModelView().setFirstDraw(true);
            setModel();
        });
        rv.setAdapter(templateAdapter);
        setModel();
    }

    private void initMenuFilterView() {
        MenuPosterFilterBinding menuPosterFilterBinding = MenuPosterFilterBinding.inflate(getLayoutInflater());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        menuPosterFilterBinding.rvFilter.setLayoutManager(layoutManager);
        FilterAdapter adapter = new FilterAdapter();
        adapter.setFilters(ColorFilter.getFilters());
        adapter.setListener(onItemSelectListener);
        menuPosterFilterBinding.rvFilter.setAdapter(adapter);
        // The filter menu is screen width minus 100 and 60 high, in dp converted to pixels.
        mPosterView.addMenuInit(menuPosterFilterBinding.getRoot(), DensityUtil.getWith(this) - SizeUtils.dp2px(100),
            SizeUtils.dp2px(60));
    }

    /**
     * Moves setModel(int) off the main thread because it blocks on Glide loads. The emitted value
     * is ignored, since setModel(int) posts the model to the view itself. mStylePos is read when
     * the background task runs.
     */
    private void setModel() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                setModel(mStylePos);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) { }
        });
    }

    /**
     * Generic launcher for any subclass. FLAG_ACTIVITY_NEW_TASK is added when the context is not
     * an Activity, because Android requires it to start an activity from such a context.
     */
    public static void start(Context context, Class<? extends BasePosterMakeActivity> activityClass, ArrayList<String> paths) {
        Intent intent = new Intent(context, activityClass);
        intent.putStringArrayListExtra(KEY_PATH, paths);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Must run off the main thread. It renders the model view to a bitmap, writes it as a
     * full-quality JPEG to a work path, and copies that file to public images. It returns null
     * when compression fails or an IOException occurs.
     */
    @WorkerThread
    public Uri doSave() {
        Bitmap bitmap = ImageUtils.view2Bitmap(mPosterView.getModelView());
        Uri uri = null;
        try {
            String filePath = WorkPathUtil.generateJpgFilePath();
            FileOutputStream fos = new FileOutputStream(filePath);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            if (compressed) {
                uri = FileP2pUtil.copyPrivateImgToPublic(BasePosterMakeActivity.this, filePath);
            }
            // The work file is only a staging copy. It is removed once the public copy is made, or
            // once compression has failed.
            FileUtils.delete(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Parses a bracketed "x,y" string into rounded integer coordinates.
     */
    public int[] getPoint(String pointStr) {
        // A null string yields (0, 0). If the second number fails to parse, the first one stays
        // set.
        int[] point = new int[]{0, 0};
        if (pointStr == null) {
            return point;
        }
        try {
            // Example: " [12.6, 30.2]" trims to "[12.6, 30.2]", and dropping the first and last
            // characters leaves "12.6, 30.2". This splits into "12.6" and " 30.2", and parseFloat
            // ignores the leading space, giving {13, 30}.
            pointStr = pointStr.trim();
            String s = pointStr.substring(1, pointStr.length() - 1);
            String[] split = s.split(",");
            point[0] = Math.round(Float.parseFloat(split[0]));
            point[1] = Math.round(Float.parseFloat(split[1]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return point;
    }

    /**
     * Subclasses override this to read more extras and must call super, or mPaths stays null and
     * init finishes the activity.
     */
    public void initMyData() {
        Intent intent = getIntent();
        if (intent != null) {
            mPaths = intent.getStringArrayListExtra(KEY_PATH);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before the base class creates the activity. init runs only after
        // super.onCreate returns.
        initMyData();
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static callback so that a closed screen does not leave it set for a later
        // one.
        PosterEntry.sCallback = null;
    }

    /**
     * Without a callback, it saves in the background behind a dialog, shows a toast, and finishes.
     * The result is RESULT_OK with "ret_uri" only when a Uri came back. With a callback, it
     * renders on the calling thread, hands over the bitmap, clears the callback and finishes,
     * without writing any file.
     */
    public void save() {
        if (PosterEntry.sCallback == null) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<Uri>() {
                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    Uri uri = doSave();
                    emitter.onNext(uri);
                }

                @Override
                public void accept(Uri uri) {
                    dismissDialog();
                    if (uri != null) {
                        ToastUtils.showShort(R.string.save_sys_gallery_tip);
                    } else {
                        ToastUtils.showShort(R.string.save_failure);
                    }
                    if (uri != null) {
                        Intent data = new Intent();
                        data.putExtra("ret_uri", uri);
                        setResult(Activity.RESULT_OK, data);
                    }
                    finish();
                }
            });
        } else {
            Bitmap bitmap = ImageUtils.view2Bitmap(mPosterView.getModelView());
            PosterEntry.sCallback.onResult(bitmap);
            PosterEntry.sCallback = null;
            finish();
        }
    }

    /**
     * Runs on a background thread and blocks on each Glide get(). The mask is optional, but a
     * background is always loaded. Layer i takes the i-th path, and each layer's outline comes
     * from its point strings before build. If a load throws, the exception is logged and no new
     * model is set.
     */
    private void setModel(int stylePos) {
        PosterStyle posterStyle = mPosterStyleList.get(stylePos);
        String mask = posterStyle.getMaskImage();
        String bg = posterStyle.getBackgroundImage();
        ArrayList<Layer> layers = new ArrayList<Layer>();
        Bitmap maskBitmap = null;
        try {
            if (!TextUtils.isEmpty(mask)) {
                maskBitmap =
                    Glide.with(this).asBitmap().load(AssetUtil.getFilePath("poster_mask", mask)).submit(MAX_COVER_WIDTH,
                        MAX_COVER_WIDTH).get();
            }
            Bitmap bgBitmap =
                Glide.with(this).asBitmap().load(AssetUtil.getFilePath("poster_bg", bg)).submit(MAX_COVER_WIDTH,
                    MAX_COVER_WIDTH).get();

            PosterStyle.SubViewInfoBean.ImageViewInfoBean[] layerInfos =
                posterStyle.getSubViewInfo().getImageViewInfo().toArray(new PosterStyle.SubViewInfoBean.ImageViewInfoBean[0]);
            for (int i = 0; i < layerInfos.length; i++) {
                PosterStyle.SubViewInfoBean.ImageViewInfoBean layerInfo = layerInfos[i];
                Bitmap layerBitmap = Glide.with(this).asBitmap().load(mPaths.get(i)).submit(MAX_LAYER_WIDTH,
                    MAX_LAYER_WIDTH).get();
                // The last argument is true only when aboveMask equals 1.
                Layer layer = new Layer(layerBitmap, 0, layerInfo.getAboveMask() == 1);
                for (String pointStr : layerInfo.getPointArray()) {
                    int[] point = getPoint(pointStr);
                    layer.markPoint(point[0], point[1]);
                }
                layer.build();
                layers.add(layer);
            }

            Model model = new Model(bgBitmap, layers, maskBitmap);
            // The Model is passed to the view on the UI thread. The layer listener is attached
            // again after each model is set.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPosterView.setModel(model);
                    mPosterView.getModelView().setOnLayerSelectListener(onLayerSelectListener);
                }
            });
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null matrix clears the layer's filter. Otherwise a recoloured bitmap of the layer is
     * stored as its filter layer. Choices are ignored when no layer is selected, and invalidate
     * redraws the poster.
     */
    private FilterAdapter.OnItemSelectListener onItemSelectListener = new FilterAdapter.OnItemSelectListener() {
        @Override
        public void selected(float[] colorMatrix) {
            if (mSelectedLayer != null) {
                if (colorMatrix != null) {
                    Bitmap bitmap = ColorFilter.setColorMatrix(mSelectedLayer.getLayer(), colorMatrix, false);
                    mSelectedLayer.setFilterLayer(bitmap);
                } else {
                    mSelectedLayer.clearFilter();
                }
                mPosterView.getModelView().invalidate();
            }
        }
    };

    /**
     * dismiss acts only for the current layer, so dismissing an earlier layer after a new
     * selection keeps the menu open.
     */
    private OnLayerSelectListener onLayerSelectListener = new OnLayerSelectListener() {
        @Override
        public void dismiss(Layer layer) {
            if (mSelectedLayer == layer) {
                mSelectedLayer = null;
                mPosterView.dismissMenu();
            }
        }

        @Override
        public void onSelected(Layer layer) {
            mSelectedLayer = layer;
            mPosterView.showMenu(layer);
        }
    };

    /**
     * Supplies the RecyclerView that init fills with style thumbnails.
     */
    @NonNull
    public abstract RecyclerView getPostStyleRv();

    /**
     * Supplies the PosterView that shows, filters and saves the poster.
     */
    @NonNull
    public abstract PosterView getPosterView();
}
