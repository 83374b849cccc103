/*
 * Exercises helpers of the stark.common.basic layer under Robolectric after Utils.init binds the
 * utilcode library to the test application. The tests cover the fast-click timer driven by the
 * shadow system clock, StkPermissionHelper's granted and denied callbacks, and FileP2pUtil's copy
 * of a private image into the MediaStore gallery. The permission and gallery tests read back what
 * the helpers did through Robolectric shadows of the application, its main looper and its content
 * resolver.
 */
package stark.common.basic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;


import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StkPermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app);
    }

    @Test
    public void fastClickCountsOnlyAfterTheInterval() {
        // The clock moves only through ShadowSystemClock, so the gaps are exact. A 5 s gap gives
        // false, a call 300 ms later gives true, and a further 300 ms gives false again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertFalse(FastClickUtil.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertTrue(FastClickUtil.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertFalse(FastClickUtil.isFastClick());
    }

    /**
     * Requests one permission with a rationale text and records which callbacks fire, in order.
     * The list is returned at once, so callbacks that arrive after request() returns still land in
     * it.
     */
    private static List<String> request(String permission) {
        List<String> events = new ArrayList<>();
        StkPermissionHelper.permission(permission).reqPermissionDesc("why").callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                events.add("granted");
            }

            @Override
            public void onDenied(boolean alwaysDenied) {
                events.add("denied");
            }
        }).request();
        return events;
    }

    @Test
    public void permissionGrantedCallsOnGranted() {
        // The request names the custom stark.permission.ACCESS_IMAGE_VIDEO, yet only the two media
        // permissions are granted beforehand. The test expects onGranted from that alone, with no
        // looper idling, so the callback must come during request().
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        assertEquals(List.of("granted"), request("stark.permission.ACCESS_IMAGE_VIDEO"));
    }

    @Test
    public void permissionRefusedCallsOnDenied() {
        // CAMERA is not granted, so the helper starts utilcode's UtilsTransActivity to ask. Idling
        // the main looper lets that start happen. The test then builds the activity from the
        // recorded intent and feeds it a result of -1, which is PackageManager.PERMISSION_DENIED.
        List<String> events = request(Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(app).getNextStartedActivity();
        UtilsTransActivity activity = Robolectric.buildActivity(UtilsTransActivity.class, asked).setup().get();
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals(List.of("denied"), events);
    }

    @Test
    public void copyPrivateImgToPublicInsertsIntoTheGallery() throws Exception {
        // A three-byte private file is the source. The content resolver shadow gets an output
        // stream registered for EXTERNAL_CONTENT_URI plus /1, so the bytes copied to that URI can
        // be compared afterwards.
        File file = new File(app.getFilesDir(), "a.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        Uri uri = FileP2pUtil.copyPrivateImgToPublic(app, file.getPath());
        assertNotNull(uri);
        assertArrayEquals(new byte[]{1, 2, 3}, gallery.toByteArray());
        // The first insert must go to the external images table, with the file's name as
        // DISPLAY_NAME.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals("a.jpg", shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues().get(MediaStore.Images.Media.DISPLAY_NAME));
        // A path that does not exist gives null instead of an exception.
        assertNull(FileP2pUtil.copyPrivateImgToPublic(app, new File(app.getFilesDir(), "missing.jpg").getPath()));
    }
}
