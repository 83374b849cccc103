/*
 * Sets the wallpaper from WallpaperActivity for three kinds of resource, each given through
 * WallpaperActivity.sBean and applied by tapping ivSetWallpaper. A still image must reach
 * WallpaperManager.setStream, which the Sdk35WallpaperManager shadow intercepts by decoding the
 * stream into sWallpaper. A GIF must become an MP4 video, stored by content URI and passed to the
 * live wallpaper picker for VideoWallpaperService. A resource that is not a readable GIF must
 * close the progress dialog without starting anything.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.callshow.service.VideoWallpaperService;

import flc.ast.activity.WallpaperActivity;
import flc.ast.databinding.ActivityWallpaperBinding;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetWallpaperTest.Sdk35WallpaperManager.class)
public class SetWallpaperTest {

    /** Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class, so it can't load here. */
    @Implements(WallpaperManager.class)
    public static class Sdk35WallpaperManager {
        /**
         * Static so the test can read what the activity set; the first test clears it so a
         * leftover value cannot pass the check.
         */
        static Bitmap sWallpaper;

        @Implementation
        protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
            // Decoding the written bytes lets the test check the bitmap's size; 1 is returned as
            // the wallpaper id.
            sWallpaper = BitmapFactory.decodeStream(data);
            return 1;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private WallpaperActivity setWallpaper(String url) {
        WallpaperActivity.sBean = TestServer.bean(url);
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        TestServer.click(((ActivityWallpaperBinding) TestServer.binding(activity)).ivSetWallpaper);
        return activity;
    }

    @Test
    public void aStaticImageBecomesTheSystemWallpaper() throws Exception {
        Sdk35WallpaperManager.sWallpaper = null;
        setWallpaper("http://res.example/img/WlHot00_0.jpg");
        TestServer.await(() -> "设置壁纸成功".equals(TestServer.toast()));
        // The served image is 64 px wide, so this width shows the whole image went to setStream.
        assertEquals(64, Sdk35WallpaperManager.sWallpaper.getWidth());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGifGoesToTheLiveWallpaperPicker() throws Exception {
        WallpaperActivity activity = setWallpaper("http://res.example/img/WlHot00_9.gif");
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // The picker must name VideoWallpaperService as the live wallpaper component.
        ComponentName service = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
        // The video location is read from the "callShow" preferences, where is_mute must also be
        // set to true.
        String video = SPUtils.getInstance("callShow").getString("wallpaper_video");
        assertTrue(video.startsWith("content://"));
        byte[] head = new byte[8];
        try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(video))) {
            assertEquals(8, in.read(head));
        }
        // Bytes 4 to 7 of an MP4 file hold the "ftyp" box type, so the stored content is a
        // converted video and not the GIF itself.
        assertEquals("ftyp", new String(head, 4, 4, StandardCharsets.US_ASCII));
        assertTrue(SPUtils.getInstance("callShow").getBoolean("is_mute"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnreadableGifFailsAndClosesTheDialog() throws Exception {
        // The URL ends in .gif but points at a list endpoint, so the response is not a GIF image.
        WallpaperActivity activity = setWallpaper("http://res.example/api/tag/getTagResourceList/WlHot00?a.gif");
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // When the conversion fails, no picker is started.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
    }
}
