/*
 * Robolectric tests of the make screens. MakeActivity lists the files found in the virtual and ear
 * folders under the app's files dir; edit mode, selection and deletion go through its drawn
 * animation views. VirtualBgActivity and EarActivity compose a picture and save the screen into
 * their own folder. The save tests install LaterPixelCopy, so pixels arrive asynchronously as on a
 * device, and then wait for exactly one file. Taps are real touch events sent through the window,
 * because the animation views draw their buttons as bitmaps and hit-test the coordinates of each
 * touch.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import flc.ast.databinding.ActivityEarBinding;
import flc.ast.databinding.ActivityMakeBinding;
import flc.ast.databinding.ActivityVirtualBgBinding;
import flc.ast.databinding.ItemMakedBinding;
import flc.ast.home.model.WideScreenModel;
import flc.ast.make.MakeActivity;
import flc.ast.make.MakeSubAnimView;
import flc.ast.make.MakedItem;
import flc.ast.make.love.EarActivity;
import flc.ast.make.virtual.VirtualBgActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MakeTest {

    /**
     * The folders read by MakeActivity and written by the saves sit here, under the name of each
     * screen.
     */
    private final File files = RuntimeEnvironment.getApplication().getFilesDir();

    /** PixelCopy as on Android 14: the pixels arrive later, with the result, on the listener's handler. */
    @Implements(PixelCopy.class)
    public static class LaterPixelCopy {
        /**
         * Posts the copy instead of doing it at once, so code that reads the bitmap before the
         * listener fires still sees it empty. The translation puts srcRect's top-left at the
         * bitmap's origin: a rect starting at y 48 draws decor row 48 into row 0.
         */
        @Implementation
        protected static void request(Window source, Rect srcRect, Bitmap dest, PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
            handler.post(() -> {
                Canvas canvas = new Canvas(dest);
                canvas.translate(-srcRect.left, -srcRect.top);
                source.getDecorView().draw(canvas);
                listener.onPixelCopyFinished(PixelCopy.SUCCESS);
            });
        }
    }

    /** The one picture saved in the folder holds the screen (the grey background), not an empty bitmap. */
    private void assertSavedTheScreen(String folder) throws Exception {
        File dir = new File(files, folder);
        // Waits until the folder exists and holds exactly one file.
        TestServer.await(() -> dir.list() != null && dir.list().length == 1);
        Bitmap saved = BitmapFactory.decodeFile(dir.listFiles()[0].getPath());
        int px = saved.getPixel(2, saved.getHeight() / 2);
        // An all-zero pixel sums to 0 and fails; only a drawn, fairly light pixel passes.
        assertTrue(Color.red(px) + Color.green(px) + Color.blue(px) > 150);
    }

    /** The album pick started by the photo button, answered with the result. */
    private static void pickResult(View photo, int resultCode, Intent data) {
        // With media permissions granted, the photo button starts the pick for a result instead of
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        TestServer.click(photo);
        ShadowActivity activity = shadowOf((Activity) photo.getContext());
        // Answers that for-result start with the given code and data.
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, resultCode, data);
    }

    /** A picked image that the media store has no row for. */
    private static Intent unresolved() {
        return new Intent().setData(Uri.parse("content://media/external/images/media/7"));
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Advances the main looper's clock by ms, running everything posted or delayed within that
     * time, such as animation steps.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View view, float x, float y) {
        // DOWN at time 0 and UP 10 ms later at the same point make a tap; idling 100 ms afterwards
        // lets the click's work run.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    /** A tap as the user makes it: through the window, at the view's point on screen. */
    private static void tapInWindow(View view, float x, float y) {
        int[] at = new int[2];
        // Converts the view-local point to window coordinates, then dispatches to the root view,
        // so normal touch routing decides which view receives it.
        view.getLocationInWindow(at);
        tap(view.getRootView(), at[0] + x, at[1] + y);
    }

    private File made(String folder, String name) throws Exception {
        File file = new File(files, folder + "/" + name);
        // Creates the folder when needed and leaves the file empty; only its presence matters to
        // the list.
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    private void allFilesAccess() {
        // Adds an external dir and grants all-files access, so a save finds storage and the
        // permission in place.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private ActivityMakeBinding make() {
        return TestServer.binding(Robolectric.buildActivity(MakeActivity.class).setup().get());
    }

    /**
     * The holder type is unknown here, hence the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<MakedItem, ?> items(ActivityMakeBinding b) {
        return (BaseQuickAdapter<MakedItem, ?>) b.rvMaked.getAdapter();
    }

    @Test
    public void withoutFilesTheEmptyStateShows() {
        ActivityMakeBinding b = make();
        // With no files, the empty state shows and the content is gone.
        assertEquals(View.VISIBLE, b.llNoData.getVisibility());
        assertEquals(View.GONE, b.llContent.getVisibility());
    }

    @Test
    public void editSelectAndDeleteRemoveTheFiles() throws Exception {
        File virtual = made("virtual", "a.png");
        File ear = made("ear", "b.png");
        ActivityMakeBinding b = make();
        // One file in each folder gives two items, so the list gathers both folders.
        assertEquals(2, items(b).getItemCount());
        assertEquals(View.VISIBLE, b.llContent.getVisibility());

        TestServer.click(b.btnEdit);
        // Advances one second so the switch to edit mode finishes before the checkboxes are read.
        idle(1000);
        ItemMakedBinding first = DataBindingUtil.getBinding(b.rvMaked.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.VISIBLE, first.cbSel.getVisibility());
        TestServer.click(first.cbSel);
        assertTrue(items(b).getItem(0).selected);

        // A quarter of the icon width past iconX, used for both coordinates; with iconX 40 and a
        // 64px icon, that is 56.
        float at = b.addAnimView.iconX + b.addAnimView.iconBitmap.getWidth() / 4f;
        assertTrue(b.addAnimView.iconBitmap == b.addAnimView.lineBitmap);
        // Tapping the icon, which now shows its line bitmap, with the first item selected deletes
        // the virtual file and leaves the ear file.
        tapInWindow(b.addAnimView, at, at);
        assertFalse(virtual.exists());
        assertTrue(ear.exists());
        assertEquals(1, items(b).getItemCount());
    }

    @Test
    public void selectAllSelectsEveryItem() throws Exception {
        made("virtual", "a.png");
        made("ear", "b.png");
        ActivityMakeBinding b = make();
        TestServer.click(b.btnEdit);
        // The select-all button marks both items selected.
        TestServer.click(b.rbAllSel);
        assertTrue(items(b).getItem(0).selected && items(b).getItem(1).selected);
    }

    @Test
    public void theTwoMenuButtonsOpenTheirScreens() {
        ActivityMakeBinding b = make();
        TestServer.click(b.tvMake);
        // The menu needs 1.5 s to open before subVisible is true.
        idle(1500);
        MakeSubAnimView sub = b.subAnimView;
        assertTrue(sub.subVisible);
        float quarter = sub.btn1Bitmap.getWidth() / 4f;
        // Lands a quarter of a button width inside btn1X, which starts VirtualBgActivity with
        // request code 100.
        tapInWindow(sub, sub.btn1X + quarter, sub.btn2X + quarter);
        ShadowActivity make = shadowOf((Activity) b.getRoot().getContext());
        ShadowActivity.IntentForResult virtual = make.getNextStartedActivityForResult();
        assertEquals(VirtualBgActivity.class.getName(), virtual.intent.getComponent().getClassName());
        assertEquals(100, virtual.requestCode);
        // Lets the menu close before tvMake reopens it for the second button, which starts
        // EarActivity.
        idle(1500);
        TestServer.click(b.tvMake);
        idle(1500);
        tapInWindow(sub, sub.btn2X + quarter, sub.btn1X + quarter);
        assertEquals(EarActivity.class.getName(), make.getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    @Config(shadows = LaterPixelCopy.class)
    public void virtualStyleTwoIsA300dpCircleAndSaveWritesIntoItsFolder() throws Exception {
        Activity activity = Robolectric.buildActivity(VirtualBgActivity.class).setup().get();
        ActivityVirtualBgBinding b = TestServer.binding(activity);
        // Lets the style list lay out, so the holder at position 2 exists.
        idle(100);
        TestServer.click(b.rvStyle.findViewHolderForAdapterPosition(2).itemView);
        float density = activity.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) b.cardImage.getLayoutParams();
        // Style 2 sizes the card to 300dp square with a 150dp radius, a circle; at density 2 that
        // is 600px with a radius of 300.
        assertEquals((int) (300 * density), params.width);
        assertEquals((int) (300 * density), params.height);
        assertEquals(150 * density, b.cardImage.getRadius(), 0.01);

        allFilesAccess();
        TestServer.click(b.ivSave);
        assertSavedTheScreen("virtual");
        // After saving, the tools row is visible.
        assertEquals(View.VISIBLE, b.llTools.getVisibility());
    }

    @Test
    public void aCancelledPickKeepsThePicturesAndAnUnknownOneIsNoCrash() throws Exception {
        ActivityVirtualBgBinding b = TestServer.binding(Robolectric.buildActivity(VirtualBgActivity.class).setup().get());
        // The mask's Glide model is recorded first; a cancelled pick must leave it unchanged, and
        // an OK pick with an unknown uri must not crash either screen.
        Object mask = TestServer.glideModel(b.ivMask);
        pickResult(b.ivPhone, Activity.RESULT_CANCELED, null);
        assertEquals(mask, TestServer.glideModel(b.ivMask));
        pickResult(b.ivPhone, Activity.RESULT_OK, unresolved());

        ActivityEarBinding ear = TestServer.binding(Robolectric.buildActivity(EarActivity.class).setup().get());
        pickResult(ear.ivPhone, Activity.RESULT_OK, unresolved());
    }

    @Test
    @Config(shadows = LaterPixelCopy.class)
    public void earPagesItsNetListSetsTheBackgroundAndTheNotchAndSaves() throws Exception {
        ActivityEarBinding b = TestServer.binding(Robolectric.buildActivity(EarActivity.class).setup().get());
        BaseQuickAdapter<?, ?> net = (BaseQuickAdapter<?, ?>) b.rvRight.getAdapter();
        // The first page brings 20 items; load-more adds 5 more, and that short page leaves the
        // module at End.
        TestServer.await(() -> net.getData().size() == 20);
        net.getLoadMoreModule().loadMoreToLoading();
        TestServer.await(() -> net.getData().size() == 25);
        assertEquals(LoadMoreStatus.End, net.getLoadMoreModule().getLoadMoreStatus());

        // The net image button shows the right-hand list.
        TestServer.click(b.ivNetImage);
        assertEquals(View.VISIBLE, b.rvRight.getVisibility());
        TestServer.await(() -> b.rvRight.findViewHolderForAdapterPosition(3) != null);
        TestServer.click(b.rvRight.findViewHolderForAdapterPosition(3).itemView);
        // Picking item 3 loads its read_url into the background image.
        assertEquals(((WideScreenModel.WSData) net.getItem(3)).getRead_url(), TestServer.glideModel(b.ivBg));

        TestServer.click(b.ivBg);
        TestServer.await(() -> b.rvBottom.findViewHolderForAdapterPosition(1) != null);
        // In the bottom list, item 1 puts a notch image on ivEar and item 0 clears it again.
        TestServer.click(b.rvBottom.findViewHolderForAdapterPosition(1).itemView);
        assertNotNull(b.ivEar.getDrawable());
        TestServer.click(b.rvBottom.findViewHolderForAdapterPosition(0).itemView);
        assertNull(b.ivEar.getDrawable());

        allFilesAccess();
        TestServer.click(b.ivSave);
        // Saves the composed screen into the ear folder.
        assertSavedTheScreen("ear");
    }
}
