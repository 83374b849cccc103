/*
 * Covers WallpaperActivity's collect, download, ivFx and preview actions, and MyCollActivity's
 * list of either collected wallpapers or saved pictures. Each detail screen is opened from a bean
 * built with TestServer.bean and put into WallpaperActivity.sBean. MyCollActivity.sIsColl picks
 * which list is shown and is set before that screen is built. Downloads are checked through the
 * gallery stream registered on the content resolver, through the toast, and through the progress
 * dialog.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.callshow.service.VideoWallpaperService;

import flc.ast.activity.MyCollActivity;
import flc.ast.activity.PreviewActivity;
import flc.ast.activity.WallpaperActivity;
import flc.ast.databinding.ActivityMyCollBinding;
import flc.ast.databinding.ActivityPreviewBinding;
import flc.ast.databinding.ActivityWallpaperBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailTest {

    /**
     * A JPEG the test server serves; the same URL is used for collecting and previewing.
     */
    private static final String IMG = "http://res.example/img/WlHot00_0.jpg";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private ActivityWallpaperBinding open(String url) {
        WallpaperActivity.sBean = TestServer.bean(url);
        return TestServer.binding(Robolectric.buildActivity(WallpaperActivity.class).setup().get());
    }

    private static boolean dialogShowing() {
        // Before any dialog has been shown, getLatestDialog gives null and this returns false.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    private ActivityMyCollBinding myList(boolean coll) {
        // The static flag must be set before building, since it picks the list the activity loads.
        MyCollActivity.sIsColl = coll;
        return TestServer.binding(Robolectric.buildActivity(MyCollActivity.class).setup().get());
    }

    @Test
    public void collectThenUncollect() {
        ActivityWallpaperBinding detail = open(IMG);
        TestServer.click(detail.ivColl);
        // The collect icon's selected state follows whether the wallpaper is collected.
        assertTrue(detail.ivColl.isSelected());
        // A newly built MyCollActivity reads the collection again, so the one collected item gives
        // one row and hides the empty-state text.
        ActivityMyCollBinding coll = myList(true);
        assertEquals(1, coll.rvList.getAdapter().getItemCount());
        assertEquals(View.GONE, coll.tvNoData.getVisibility());

        TestServer.click(detail.ivColl);
        assertFalse(detail.ivColl.isSelected());
        // After uncollecting, a rebuilt list is empty and shows tvNoData.
        assertEquals(View.VISIBLE, myList(true).tvNoData.getVisibility());
    }

    @Test
    public void downloadSavesToTheGallery() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        TestServer.click(open(IMG).ivDownload);
        // The progress dialog shows as soon as the tap lands and is gone once the save toast
        // appears.
        assertTrue(dialogShowing());
        TestServer.await(() -> "已保存到系统相册".equals(TestServer.toast()));
        assertTrue(gallery.size() > 0);
        assertFalse(dialogShowing());
    }

    @Test
    public void failingDownloadReportsItsCause() throws Exception {
        // ivFx downloads the resource too; the server's 404 is reported as "HTTP: 404 Not Found"
        // in a toast, and the dialog closes.
        TestServer.click(open("http://res.example/missing.jpg").ivFx);
        TestServer.await(() -> "HTTP: 404 Not Found".equals(TestServer.toast()));
        assertFalse(dialogShowing());
    }

    @Test
    public void myCustomListsSavedPictures() throws Exception {
        File dir = new File(PathUtils.getInternalAppFilesPath() + "/work/img");
        dir.mkdirs();
        // An empty 1.jpg in files/work/img is enough to give the custom list one row.
        new FileOutputStream(new File(dir, "1.jpg")).close();
        ActivityMyCollBinding custom = myList(false);
        assertEquals("我的定制", custom.tvTitle.getText().toString());
        assertEquals(1, custom.rvList.getAdapter().getItemCount());
    }

    @Test
    public void previewShowsTheUrl() {
        ActivityWallpaperBinding detail = open(IMG);
        TestServer.click(detail.tvPreview);
        WallpaperActivity activity = (WallpaperActivity) detail.getRoot().getContext();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        // The preview URL goes through the static PreviewActivity.sUrl and not through the intent.
        assertEquals(IMG, PreviewActivity.sUrl);
        ActivityPreviewBinding preview = TestServer.binding(Robolectric.buildActivity(PreviewActivity.class, started).setup().get());
        assertNotNull(preview.ivImage);
    }
}
