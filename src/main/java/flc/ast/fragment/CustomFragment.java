/*
 * Lets the user pick an image from the device and send it to CutActivity. Tapping the add button
 * asks for the media permission string with an explanatory text. Once it is granted, a picture
 * selector is configured and its selection activity started, and the first picked item is handed
 * over through static fields of CutActivity.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import com.valtaza.picselect.PicSelector;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.config.SelectionConfig;
import com.valtaza.picselect.config.SelectionModel;

import flc.ast.activity.CutActivity;
import flc.ast.databinding.FragmentCustomBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import galrirex.yi.wallpaper.R;

public class CustomFragment extends BaseNoModelFragment<FragmentCustomBinding> {
    

    @Override
    public int onCreate() {
        return R.layout.fragment_custom;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        // Only the add button is wired to this fragment's click callback, so the switch below has
        // one case.
        mDataBinding.ivAdd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAdd: //添加
                // The selector is opened only from onGranted, so nothing starts if the permission
                // is refused.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.custom_f_per))
                        .callback(new StkPermissionHelper.ACallback() {
                                      @Override
                                      public void onGranted() {
                                          PicSelector picSelector = new PicSelector(mActivity);
                                          SelectionModel selectionModel = new SelectionModel(1, picSelector);
                                          SelectionConfig config = selectionModel.config;
                                          config.selectMode = 2;
                                          // Up to six items can be chosen, but the listener below
                                          // forwards only the first.
                                          config.maxSelectCount = 6;
                                          config.resultListener = resultList -> {
                                              // An empty result opens nothing and leaves
                                              // CutActivity's static fields as they were.
                                              if (resultList.isEmpty()) {
                                                  return;
                                              }
                                              // Both static fields are set before CutActivity
                                              // starts, and sToSize is reset to false on every
                                              // pick.
                                              CutActivity.sToSize = false;
                                              CutActivity.mStkMediaBean = resultList.get(0);
                                              startActivity(CutActivity.class);
                                          };
                                          // open the picker from the activity held by the selector
                                          Intent intent = new Intent(selectionModel.selector.activityRef.get(), PictureSelectActivity.class);
                                          selectionModel.selector.activityRef.get().startActivity(intent);
                                      }
                                  }
                        ).request();
                break;
        }
    }

    @Override
    public int getPageType() {
        return 4;
    }

}
