/*
 * Checks the poster collage screen when it is given two 40×40 solid pictures, one red and one
 * blue, written to the cache and passed as a path list under BasePosterMakeActivity.KEY_PATH. open
 * builds the screen and waits until its model view has a model. The tests cover the style list and
 * layers, tapping a layer for its frame and filter menu, switching style, and saving to the
 * gallery or to PosterEntry.sCallback. They also cover closing without paths, getPoint's parsing,
 * and starting PosterMakeActivity for a result. Pixel positions are given in a 720-wide layout and
 * scaled by the model view's actual width.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.poster.BasePosterMakeActivity;
import com.valtaza.poster.PosterEntry;
import com.valtaza.poster.PosterMakeActivity;
import com.valtaza.poster.lib.Model;
import com.valtaza.poster.lib.ModelView;

import flc.ast.activity.SubPosterMakeActivity;
import flc.ast.databinding.ActivitySubPosterBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.constant.ThemeMode;

@RunWith(RobolectricTestRunner.class)
public class PosterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SubPosterMakeActivity activity;
    private ActivitySubPosterBinding b;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private ArrayList<String> pictures() {
        ArrayList<String> paths = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            // The colour's int value becomes the file name so the two files differ; Color.RED, for
            // instance, is -65536, giving -65536.png.
            File file = new File(app.getCacheDir(), color + ".png");
            ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
            paths.add(file.getPath());
        }
        return paths;
    }

    private void open() throws Exception {
        Intent intent = new Intent(app, SubPosterMakeActivity.class).putStringArrayListExtra(BasePosterMakeActivity.KEY_PATH, pictures());
        activity = Robolectric.buildActivity(SubPosterMakeActivity.class, intent).setup().get();
        b = TestServer.binding(activity);
        // The model is set later than setup(), so every layer, style or pixel check must wait for
        // it.
        TestServer.await(() -> b.posterView.getModelView().getModel() != null);
    }

    /** The model view's pixel at the middle of the first (left) picture slot, {40,40}-{355,680}. */
    private int firstSlotPixel() {
        ModelView view = b.posterView.getModelView();
        // A 360 px wide view gives scale 0.5, so the slot centre (200,360) becomes pixel
        // (100,180).
        float scale = view.getWidth() / 720f;
        return ImageUtils.view2Bitmap(view).getPixel((int) (200 * scale), (int) (360 * scale));
    }

    @Test
    public void twoPicturesGiveTheirStylesAndTwoLayers() throws Exception {
        open();
        assertEquals(2, b.styleList.getAdapter().getItemCount());
        assertEquals(2, b.posterView.getModelView().getModel().getLayers().size());
        // Two pictures give two styles and two layers, and the first slot shows the first path,
        // the red picture.
        assertEquals(Color.RED, firstSlotPixel());
    }

    @Test
    public void aTappedLayerIsFramedAndFilteredUntilTheStyleChanges() throws Exception {
        open();
        ModelView view = b.posterView.getModelView();
        float scale = view.getWidth() / 720f;
        ImageUtils.view2Bitmap(view); // shown before the user taps
        // DOWN and UP at the same point, the first slot's centre, make a tap on that layer.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200 * scale, 360 * scale, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 200 * scale, 360 * scale, 0));
        // The tapped layer's menu is taken to be the poster view's last child.
        View menu = b.posterView.getChildAt(b.posterView.getChildCount() - 1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        int frame = Color.parseColor("#FFE91E63");
        // the screen shows the frame; save and share take the model view, without it
        assertEquals(frame, ImageUtils.view2Bitmap(b.posterView).getPixel(view.getLeft() + (int) (40 * scale), view.getTop() + (int) (360 * scale)));
        assertNotEquals(frame, ImageUtils.view2Bitmap(view).getPixel((int) (40 * scale), (int) (360 * scale)));

        // The filter list sits inside the layer menu and is found by the app's resource id.
        RecyclerView filters = menu.findViewById(galrirex.yi.wallpaper.R.id.rvFilter);
        TestServer.await(() -> filters.findViewHolderForAdapterPosition(1) != null);
        TestServer.click(filters.findViewHolderForAdapterPosition(1).itemView);
        // Filter 1 turns the slot grey: the centre pixel has equal red, green and blue.
        int px = firstSlotPixel();
        assertEquals(Color.red(px), Color.green(px));
        assertEquals(Color.green(px), Color.blue(px));

        Model old = view.getModel();
        TestServer.click(b.styleList.findViewHolderForAdapterPosition(1).itemView);
        // A style switch replaces the model with a new object; once it has, the layer menu is
        // hidden.
        TestServer.await(() -> view.getModel() != old);
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void saveGoesToTheGalleryAndReturnsItsUri() throws Exception {
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        // The stream is registered before open so it is already in place when save writes to the
        // images URI ending in /1.
        shadowOf(app.getContentResolver()).registerOutputStream(uri, gallery);
        open();
        TestServer.click(b.saveIcon);
        // Save ends by finishing the screen with RESULT_OK and the gallery URI under ret_uri.
        TestServer.await(activity::isFinishing);
        assertEquals("已保存到系统相册", TestServer.toast());
        assertTrue(gallery.size() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(uri, shadowOf(activity).getResultIntent().getParcelableExtra("ret_uri"));
    }

    @Test
    public void withACallbackSaveHandsOverTheBitmap() throws Exception {
        Bitmap[] got = new Bitmap[1];
        // With a callback set, save hands the rendering over at once. No await is needed, the
        // bitmap's width equals the model view's, and the screen is already finishing.
        PosterEntry.sCallback = bitmap -> got[0] = bitmap;
        open();
        TestServer.click(b.saveIcon);
        assertNotNull(got[0]);
        assertEquals(b.posterView.getModelView().getWidth(), got[0].getWidth());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPathsTheScreenCloses() {
        // Built without a KEY_PATH extra, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(SubPosterMakeActivity.class).setup().get().isFinishing());
    }

    @Test
    public void getPointParsesBracketedPairs() throws Exception {
        open();
        // Each number of a braced pair is rounded (12.6 to 13, 3.4 to 3) and surrounding spaces
        // are ignored. null or non-numeric parts give {0, 0}.
        assertArrayEquals(new int[]{13, 3}, activity.getPoint(" {12.6, 3.4} "));
        assertArrayEquals(new int[]{0, 0}, activity.getPoint(null));
        assertArrayEquals(new int[]{0, 0}, activity.getPoint("{a,b}"));
    }

    @Test
    public void posterMakeActivityStartsForItsResultWithItsTitleBar() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startForRet starts the screen for a result with request code 7 and passes the theme mode
        // under "mode".
        PosterMakeActivity.startForRet(caller, ThemeMode.LIGHT, pictures(), 7);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        PosterMakeActivity poster = Robolectric.buildActivity(PosterMakeActivity.class, started.intent).setup().get();
        assertSame(ThemeMode.LIGHT, started.intent.getSerializableExtra("mode"));
        // The content view's first child is the screen's root, and its tree is searched for both
        // title-bar texts.
        View root = ((android.view.ViewGroup) poster.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(hasText(root, "海报拼图"));
        assertTrue(hasText(root, "保存"));
    }

    /**
     * Depth-first search over the view tree. contentEquals compares by characters, so a styled
     * CharSequence from getText still matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
