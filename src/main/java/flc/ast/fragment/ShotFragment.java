/*
 * Opens the camera screen: tapping the shot button requests the camera permission with an
 * explanatory text, and ShotActivity starts only once that permission is granted.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import flc.ast.activity.ShotActivity;
import flc.ast.databinding.FragmentShotBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import galrirex.yi.wallpaper.R;

public class ShotFragment extends BaseNoModelFragment<FragmentShotBinding> {
    

    @Override
    public int onCreate() {
        return R.layout.fragment_shot;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        // ivShot is the only view wired to the click callback, so the switch below has a single
        // case.
        mDataBinding.ivShot.setOnClickListener(this);
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivShot: //拍照
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                        .reqPermissionDesc(getString(R.string.camera_per))
                        .callback(new StkPermissionHelper.ACallback() {
                                      @Override
                                      public void onGranted() {
                                          startActivity(ShotActivity.class);
                                      }
                                  }
                        ).request();
                break;
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }

}
