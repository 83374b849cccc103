/*
 * Exercises the picture editor's text, sticker, graffiti, filter, crop, save and share tools on a
 * 60×40 solid red bitmap handed over through the static PicEditActivity.sBitmap. Each test taps a
 * tool's tab, then an item by position in the one RecyclerView the tools share. Results are
 * checked by rendering views to bitmaps and reading their pixels. Work that finishes later, such
 * as filtering, cropping, saving and sharing, is waited for with TestServer.await until the shown
 * bitmap or the activity state changes.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.PicEditActivity;
import flc.ast.databinding.ActivityPicEditBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PicEditTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PicEditActivity activity;
    private ActivityPicEditBinding b;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The bitmap is set before the activity is built so the screen has a picture to edit. The
        // filter and crop tests later compare the shown bitmap against this very object.
        PicEditActivity.sBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        PicEditActivity.sBitmap.eraseColor(Color.rgb(200, 40, 40));
        activity = Robolectric.buildActivity(PicEditActivity.class).setup().get();
        b = TestServer.binding(activity);
    }

    private void tapItem(int position) {
        TestServer.click(b.recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Scans each column top to bottom and returns on the first exact ARGB match, so blended edge
     * pixels of another shade never count.
     */
    private static boolean has(View view, int color) {
        Bitmap shot = ImageUtils.view2Bitmap(view);
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                if (shot.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Assumes the image view holds a BitmapDrawable; the cast throws otherwise.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) b.imageView.getDrawable()).getBitmap();
    }

    @Test
    public void textNeedsInputAndTakesTheChosenColour() {
        TestServer.click(b.tvText);
        assertEquals(View.VISIBLE, b.textLayout.getVisibility());
        // Confirming with an empty input shows the prompt toast, and no white pixel appears in the
        // text view.
        TestServer.click(b.ivRight);
        assertEquals("请输入文字", TestServer.toast());
        assertTrue(!has(b.textView, Color.WHITE));

        b.etInput.setText("HI");
        TestServer.click(b.ivRight);
        // Position 2 of the colour list gives #FF7A7A, and the text view is then scanned for
        // exactly that colour.
        tapItem(2);
        assertTrue(has(b.textView, Color.parseColor("#FF7A7A")));
    }

    @Test
    public void aStickerIsAdded() {
        TestServer.click(b.tvStickers);
        tapItem(0);
        Bitmap shot = ImageUtils.view2Bitmap(b.stickerView);
        // Only the centre pixel is probed; a non-zero alpha there means the sticker view now draws
        // something at its middle.
        assertNotEquals(0, Color.alpha(shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2)));
    }

    private void stroke() {
        // One stroke runs from (20,20) to (120,120) in view pixels over 0, 10 and 20 ms. The
        // sample point (70,70) lies on that diagonal.
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 120, 0));
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 120, 0));
    }

    @Test
    public void graffitiDrawsAndTheEraserClears() {
        stroke();
        // Before the graffiti tool is chosen, the stroke leaves (70,70) fully transparent, so
        // touches draw nothing.
        assertEquals(0, Color.alpha(ImageUtils.view2Bitmap(b.drawingView).getPixel(70, 70)));
        TestServer.click(b.tvGraffiti);
        stroke();
        assertEquals(Color.WHITE, ImageUtils.view2Bitmap(b.drawingView).getPixel(70, 70));
        // With the eraser selected, the same stroke brings the pixel back to alpha 0, clearing the
        // white line drawn before.
        TestServer.click(b.ivEraser);
        stroke();
        assertEquals(0, Color.alpha(ImageUtils.view2Bitmap(b.drawingView).getPixel(70, 70)));
    }

    @Test
    public void aFilterChangesThePixelsAndNoneRestores() throws Exception {
        TestServer.click(b.tvFilter);
        tapItem(1);
        // The filtered picture arrives as a new bitmap object, so a change of identity marks that
        // the filter has finished.
        TestServer.await(() -> shown() != PicEditActivity.sBitmap);
        int px = shown().getPixel(5, 5);
        // Filter 1 yields equal red, green and blue at the sampled pixel, that is, a grey.
        assertEquals(Color.red(px), Color.green(px));
        assertEquals(Color.green(px), Color.blue(px));
        tapItem(0);
        // The "none" item shows the original sBitmap object itself again, not a filtered copy.
        assertSame(PicEditActivity.sBitmap, shown());
    }

    @Test
    public void aCropWithARatioGivesThatAspect() throws Exception {
        TestServer.click(b.tvCrop);
        assertEquals(View.VISIBLE, b.cropView.getVisibility());
        // Ratio item 1 on the 60×40 source gives a square crop of full height, so 40×40, checked
        // within 1 px.
        tapItem(1);
        TestServer.click(b.ivClose);
        TestServer.await(() -> shown() != PicEditActivity.sBitmap);
        assertEquals(40, shown().getHeight(), 1);
        assertEquals(shown().getHeight(), shown().getWidth(), 1);
        assertEquals(View.GONE, b.cropView.getVisibility());
    }

    @Test
    public void saveGoesToTheGalleryAndWorkImg() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to writes on the images URI ending in /1, so its
        // size shows whether bytes reached the gallery.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        TestServer.click(b.tvGraffiti);
        // Graffiti colour 2 is drawn over the red picture; the saved file's pixel at (70,70) must
        // be near #FF7A7A, within 12 per channel.
        tapItem(2);
        stroke();
        TestServer.click(b.ivClose);
        TestServer.click(b.ivSave);
        TestServer.await(activity::isFinishing);
        assertEquals("已保存到系统相册", TestServer.toast());
        assertTrue(gallery.size() > 0);
        File[] saved = new File(PathUtils.getInternalAppFilesPath() + "/work/img").listFiles();
        // Exactly one file must land in the files/work/img folder.
        assertEquals(1, saved.length);
        int px = ImageUtils.getBitmap(saved[0]).getPixel(70, 70);
        assertEquals(0xFF, Color.red(px), 12);
        assertEquals(0x7A, Color.green(px), 12);
        assertEquals(0x7A, Color.blue(px), 12);
    }

    @Test
    public void shareWritesAFile() throws Exception {
        TestServer.click(b.ivShare);
        // The chooser is started only after the picture is written, so waiting for it also covers
        // the file.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share goes out as a chooser wrapping an ACTION_SEND intent, read back from
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(1, new File(PathUtils.getInternalAppFilesPath() + "/work/img").list().length);
    }
}
