/*
 * Robolectric tests of two picture flows. Tapping add in CustomFragment asks for media
 * permissions, opens the library's PictureSelectActivity, then CutActivity, then PicEditActivity.
 * ShotFragment's button opens ShotActivity, which starts a camera capture and forwards the photo
 * to PicEditActivity. Pictures is registered under the MediaStore authority in setUp, so the
 * picker's queries list files the test writes; each test sets how many through the static sCount
 * before the picker queries. The screens pass data on through static fields, such as
 * CutActivity.mStkMediaBean and PicEditActivity.sBitmap, which the tests read directly.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.databinding.ActivityPictureSelectBinding;

import flc.ast.activity.CutActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.ShotActivity;
import flc.ast.databinding.ActivityCutBinding;
import flc.ast.databinding.FragmentCustomBinding;
import flc.ast.databinding.FragmentShotBinding;
import flc.ast.fragment.CustomFragment;
import flc.ast.fragment.ShotFragment;

import java.io.File;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomAndShotTest {

    /** The device's pictures: files written by the test. */
    public static class Pictures extends ContentProvider {
        /**
         * How many rows the next query returns; static, so a test sets it before the picker runs,
         * and HomeTest sets it too.
         */
        static int sCount;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection, but each row supplies exactly two values,
            // an id and a path; MatrixCursor rejects a row whose length differs from the column
            // count.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < sCount; i++) {
                File file = new File(getContext().getCacheDir(), "p" + i + ".png");
                // Each query writes a fresh 80x60 PNG as p0.png, p1.png and so on in the cache
                // dir, so the cut test expects an 80x60 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
                ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
                // Ids count from 1, so p1.png is the second row, with id 2.
                cursor.addRow(new Object[]{i + 1, file.getPath()});
            }
            return cursor;
        }

        /**
         * The remaining provider operations do nothing: they return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Registers Pictures for MediaStore.AUTHORITY, so media queries made through the content
        // resolver are answered by it.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    }

    /**
     * What the add tap starts depends on permissions: with them granted it opens the picker,
     * without them it starts a permission request.
     */
    private FragmentCustomBinding tapAdd() {
        FragmentCustomBinding custom = TestServer.host(new CustomFragment());
        TestServer.click(custom.ivAdd);
        return custom;
    }

    private ActivityPictureSelectBinding picker(Intent intent) {
        return TestServer.binding(Robolectric.buildActivity(PictureSelectActivity.class, intent).setup().get());
    }

    /**
     * The view holder must already be laid out at that position, or this throws a
     * NullPointerException.
     */
    private static void tap(ActivityPictureSelectBinding b, int position) {
        TestServer.click(b.rvList.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void aPickGoesThroughCutToPicEdit() {
        Pictures.sCount = 2;
        // With both media permissions granted beforehand, the add tap opens the picker directly
        // and skips the request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity host = (Activity) tapAdd().getRoot().getContext();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(PictureSelectActivity.class.getName(), open.getComponent().getClassName());

        ActivityPictureSelectBinding picker = picker(open);
        // Position 1 is p1.png, which is checked against CutActivity's bean below.
        tap(picker, 1);
        TestServer.click(picker.tvConfirm);
        assertTrue(((Activity) picker.getRoot().getContext()).isFinishing());
        // CutActivity is started from the host activity, not from the picker, which finishes on
        // confirm.
        Intent cut = shadowOf(host).getNextStartedActivity();
        assertEquals(CutActivity.class.getName(), cut.getComponent().getClassName());
        assertFalse(CutActivity.sToSize);
        assertTrue(CutActivity.mStkMediaBean.getPath().endsWith("p1.png"));

        ActivityCutBinding crop = TestServer.binding(Robolectric.buildActivity(CutActivity.class, cut).setup().get());
        TestServer.click(crop.tvConfirm);
        // A delta of 1 allows one pixel of rounding when the whole 80x60 picture is cropped.
        assertEquals(80, PicEditActivity.sBitmap.getWidth(), 1);
        assertEquals(60, PicEditActivity.sBitmap.getHeight(), 1);
        assertEquals(PicEditActivity.class.getName(),
                shadowOf((Activity) crop.getRoot().getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionDeniedStartsNothing() {
        tapAdd();
        // With no permission granted, the tap starts utilcode's UtilsTransActivity, recorded on
        // the application.
        Intent asked = shadowOf(app).getNextStartedActivity();
        UtilsTransActivity request = Robolectric.buildActivity(UtilsTransActivity.class, asked).setup().get();
        // -1 is PERMISSION_DENIED for READ_MEDIA_IMAGES.
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{-1});
        // Drains every start recorded after the denial and checks that none of them is the picker.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            assertFalse(String.valueOf(next.getComponent()).contains("PictureSelectActivity"));
        }
    }

    @Test
    public void thePickerStopsAtMaxSelectCount() {
        Pictures.sCount = 7;
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity host = (Activity) tapAdd().getRoot().getContext();
        ActivityPictureSelectBinding picker = picker(shadowOf(host).getNextStartedActivity());
        for (int i = 0; i < 7; i++) {
            // Taps all 7 pictures; the seventh is refused with the toast, and the confirm label
            // stays at 6 of 6.
            tap(picker, i);
        }
        assertEquals("最多选择6张", TestServer.toast());
        assertEquals("完成(6/6)", picker.tvConfirm.getText().toString());
    }

    @Test
    public void aPhotoFromTheCameraGoesToPicEdit() throws Exception {
        // With the camera permission granted, the shot button starts ShotActivity directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentShotBinding shot = TestServer.host(new ShotFragment());
        TestServer.click(shot.ivShot);
        Intent start = shadowOf((Activity) shot.getRoot().getContext()).getNextStartedActivity();
        assertEquals(ShotActivity.class.getName(), start.getComponent().getClassName());

        ShotActivity activity = Robolectric.buildActivity(ShotActivity.class, start).setup().get();
        // ShotActivity starts the capture for a result as soon as it is set up.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The same capture also appears in the plain start list; taking it here means the later
        // check sees only PicEditActivity.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 30x20 JPEG to the EXTRA_OUTPUT uri, as a camera app would.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries null data, so the activity must read the photo from the output uri;
        // its width of 30 shows that it did.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(30, PicEditActivity.sBitmap.getWidth());
        assertEquals(PicEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // ShotActivity finishes after handing the bitmap to PicEditActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelledCaptureJustCloses() {
        // Built without an intent, so ShotActivity needs no extras to start the capture.
        ShotActivity activity = Robolectric.buildActivity(ShotActivity.class).setup().get();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        // A cancelled capture starts nothing and only finishes the activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
