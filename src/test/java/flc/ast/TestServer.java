package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import resserver.ResServer;

/** The resource server replacement on a loopback port, with the app pointed at it. */
public final class TestServer {

    private static HttpServer sServer;

    public static synchronized void start() throws Exception {
        if (sServer == null) {
            sServer = ResServer.start(0);
        }
        System.setProperty("stk.api.origin", "http://127.0.0.1:" + sServer.getAddress().getPort());
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
