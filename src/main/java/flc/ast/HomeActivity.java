/*
 * Runs the main screen. Four tab buttons switch between a scrolling home page and three lazily
 * added fragments. The home page's buttons open the wallpaper lists, the collection screens or the
 * poster flow. Target screens get their arguments through static fields set just before the start.
 * The poster flow asks for media permission, sets up a selection config and then opens the picture
 * selector, whose result starts the poster maker.
 */
package flc.ast;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtaza.picselect.PicSelector;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.bean.StkMediaBean;
import com.valtaza.picselect.config.SelectionConfig;
import com.valtaza.picselect.config.SelectionModel;
import com.valtaza.poster.BasePosterMakeActivity;

import flc.ast.activity.MyCollActivity;
import flc.ast.activity.SubPosterMakeActivity;
import flc.ast.activity.WallpaperListActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ClassFragment;
import flc.ast.fragment.CustomFragment;
import flc.ast.fragment.ShotFragment;

import java.util.ArrayList;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

import galrirex.yi.wallpaper.R;

/**
 * The start: a tab bar over the home tab (the four wallpaper lists, my collection, my custom and
 * the poster maker) and the class, shot and custom fragments.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Indexed by tab; slot 0 stays null because the home tab is the svHome scroll view, not a
     * fragment.
     */
    private final Fragment[] mFragments = new Fragment[4];
    private TextView[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // The tab order here must match the selectTab indices used in onClickCallback.
        mTabs = new TextView[]{mDataBinding.tvHome, mDataBinding.tvClass, mDataBinding.tvShot, mDataBinding.tvCustom};
        // All eleven clickable views route to this activity, and each id has a branch in
        // onClickCallback.
        for (View view : new View[]{mDataBinding.tvHome, mDataBinding.tvClass, mDataBinding.tvShot, mDataBinding.tvCustom,
                mDataBinding.ivHot, mDataBinding.ivNew, mDataBinding.ivAvatar, mDataBinding.ivWide,
                mDataBinding.tvColl, mDataBinding.tvMyCustom, mDataBinding.tvPoster}) {
            view.setOnClickListener(this);
        }
        // Starts on the home tab, showing svHome and hiding the fragment container.
        selectTab(0);
    }

    @Override
    public void initData() {
    }

    private void selectTab(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        mDataBinding.svHome.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        mDataBinding.flContainer.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Creates a fragment on its first visit and otherwise only shows or hides it. For example,
        // a first selectTab(2) adds ShotFragment; a later selectTab(1) adds ClassFragment and
        // hides ShotFragment, leaving slot 3 untouched.
        for (int i = 1; i < mFragments.length; i++) {
            if (i == index && mFragments[i] == null) {
                mFragments[i] = i == 1 ? new ClassFragment() : i == 2 ? new ShotFragment() : new CustomFragment();
                ft.add(R.id.flContainer, mFragments[i]);
            } else if (mFragments[i] != null) {
                if (i == index) {
                    ft.show(mFragments[i]);
                } else {
                    ft.hide(mFragments[i]);
                }
            }
        }
        // commitNow applies the change at once, so the next tab switch finds the fragment already
        // added.
        ft.commitNow();
    }

    private void openList(int index) {
        // The list index goes through a static field, so it must be set before the start.
        WallpaperListActivity.sIndex = index;
        startActivity(WallpaperListActivity.class);
    }

    private void openMine(boolean coll) {
        // Same static hand-off: true from tvColl, false from tvMyCustom.
        MyCollActivity.sIsColl = coll;
        startActivity(MyCollActivity.class);
    }

    /** Picks 1 to 6 pictures, then makes a poster of them. */
    private void makePoster() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.custom_f_per))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Creating the model replaces the current SelectionConfig, so the settings
                        // below must be made before PictureSelectActivity starts reading it.
                        SelectionModel selectionModel = new SelectionModel(1, new PicSelector(HomeActivity.this));
                        SelectionConfig config = selectionModel.config;
                        // Mode 2 is multiple choice per SelectionConfig, capped at six pictures.
                        config.selectMode = 2;
                        config.maxSelectCount = 6;
                        config.resultListener = resultList -> {
                            // An empty result opens nothing.
                            if (resultList.isEmpty()) {
                                return;
                            }
                            ArrayList<String> paths = new ArrayList<>();
                            for (StkMediaBean bean : resultList) {
                                paths.add(bean.getPath());
                            }
                            // Hands the picked paths, in result order, to the poster maker.
                            BasePosterMakeActivity.start(HomeActivity.this, SubPosterMakeActivity.class, paths);
                        };
                        startActivity(new Intent(HomeActivity.this, PictureSelectActivity.class));
                    }
                }).request();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped before the base click
        // handling runs.
        if (FastClickUtil.isFastClick()) return;
        super.onClick(v);
    }

    @Override
    protected void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvHome) {
            selectTab(0);
        } else if (id == R.id.tvClass) {
            selectTab(1);
        } else if (id == R.id.tvShot) {
            selectTab(2);
        } else if (id == R.id.tvCustom) {
            selectTab(3);
        } else if (id == R.id.ivHot) {
            openList(0);
        } else if (id == R.id.ivNew) {
            openList(1);
        } else if (id == R.id.ivAvatar) {
            openList(2);
        } else if (id == R.id.ivWide) {
            openList(3);
        } else if (id == R.id.tvColl) {
            openMine(true);
        } else if (id == R.id.tvMyCustom) {
            openMine(false);
        } else if (id == R.id.tvPoster) {
            makePoster();
        }
    }
}
