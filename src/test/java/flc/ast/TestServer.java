package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import resserver.ResServer;

import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

/** The resource server replacement on a loopback port, with the app pointed at it. */
public final class TestServer {

    private static HttpServer sServer;

    /** Starts the server once, points the app at it and gives utilcode this test's application. */
    public static synchronized void start() throws Exception {
        // The server starts once per JVM and outlives the tests; port 0 takes any free port.
        if (sServer == null) {
            sServer = ResServer.start(0);
        }
        // The origin is set again for every test, because tests may point it elsewhere.
        System.setProperty("stk.api.origin", "http://127.0.0.1:" + sServer.getAddress().getPort());
        // Each test gets a new application, so utilcode must be given it again.
        Utils.init(RuntimeEnvironment.getApplication());
        warmUpNativeGraphics();
        // each test's clock starts anew, while the last click time stays from earlier tests
        Field last = FastClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        // -1000 is earlier than any time the new clock shows, so a test's first click is never
        // taken as a fast click.
        last.setLong(null, -1000);
    }

    /**
     * Robolectric's native graphics look up their JNI classes (java/nio buffers ...) on first use,
     * and abort the JVM when that first use is on a background thread (Glide, RxJava): use them
     * once on the test's thread.
     */
    public static void warmUpNativeGraphics() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // 2 × 2 pixels × 4 bytes (ARGB_8888) is 16 bytes, exactly the buffer size; a smaller
        // buffer would throw.
        bitmap.copyPixelsToBuffer(ByteBuffer.allocate(16));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        BitmapFactory.decodeStream(new ByteArrayInputStream(png.toByteArray()));
    }

    public static StkResBean bean(String url) {
        // Gson's lenient parsing accepts the unquoted names and single quotes. A URL containing a
        // single quote would break this JSON.
        return new Gson().fromJson("{name: 'w', url: '" + url + "', thumbUrl: '" + url + "'}", StkResBean.class);
    }

    /** The data binding of an activity's layout. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        // The layout root is the first child of the content view.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Shows the fragment in a plain host activity and gives its data binding. */
    public static <T extends ViewDataBinding> T host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow creates the fragment's view before the binding is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /** The text of the latest toast, also of utilcode's toasts, which show a view of their own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            // A toast without a view of its own keeps its text in the shadow.
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** What Glide was last asked to load into the view. */
    public static Object glideModel(ImageView view) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // This reads a field named "model" by reflection. It throws if the view has no Glide tag
        // or the request has no such field.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** A tap that is not a fast click. */
    public static void click(View view) {
        // A 1 s step between taps keeps consecutive taps from counting as fast clicks.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Idling 100 ms runs the work the click posted, including short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper, its clock going on, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The 10 s limit is wall time. The looper clock moves 200 ms per round so delayed tasks
        // fire, and the sleep lets background threads progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
        // The condition is checked once more after the deadline, following a final idle, so a
        // result that arrives late still passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
