package stark.common.basic.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for permissions and reports to an ACallback. "stark.permission.ACCESS_IMAGE_VIDEO" stands
 * for the SDK's permissions to read (and before Android 13 write) images and videos.
 */
public class StkPermissionHelper {

    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public static abstract class ACallback {
        public abstract void onGranted();

        public void onDenied(boolean alwaysDenied) {
        }
    }

    public static Builder permission(String... permissions) {
        return new Builder(false, permissions);
    }

    /** All files access from Android 11 on, the storage permission before. */
    public static Builder reqManageExternalStoragePermission() {
        return new Builder(true, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static class Builder {
        private final boolean mManageStorage;
        private final List<String> mPermissions = new ArrayList<>();
        private String mDesc;
        private ACallback mCallback;

        private Builder(boolean manageStorage, String... permissions) {
            mManageStorage = manageStorage;
            for (String permission : permissions) {
                if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                    mPermissions.add(permission);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    mPermissions.addAll(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO));
                } else {
                    mPermissions.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                }
            }
        }

        public Builder reqPermissionDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            if (mManageStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    mCallback.onGranted();
                } else {
                    showDesc();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + Utils.getApp().getPackageName()));
                    Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    mCallback.onDenied(false);
                }
                return;
            }
            String[] permissions = mPermissions.toArray(new String[0]);
            if (!PermissionUtils.isGranted(permissions)) {
                showDesc();
            }
            PermissionUtils.permission(permissions).callback((isAllGranted, granted, deniedForever, denied) -> {
                if (isAllGranted) {
                    mCallback.onGranted();
                } else {
                    mCallback.onDenied(!deniedForever.isEmpty());
                }
            }).request();
        }

        private void showDesc() {
            if (!TextUtils.isEmpty(mDesc)) {
                ToastUtils.showShort(mDesc);
            }
        }
    }
}
