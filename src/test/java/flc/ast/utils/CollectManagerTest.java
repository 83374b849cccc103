/*
 * Checks two things about collections made through the CollectManager singleton: a freshly
 * constructed manager still sees them, and adding the same URL twice leaves one entry.
 * TestServer.bean builds each bean from its URL.
 */
package flc.ast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import flc.ast.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectManagerTest {

    @Test
    public void theCollectionSurvivesANewManager() throws Exception {
        TestServer.start();
        CollectManager.getInstance().add(TestServer.bean("http://res.example/img/a.jpg"));
        CollectManager.getInstance().add(TestServer.bean("http://res.example/img/a.jpg"));
        // Uses a new instance rather than getInstance, so the assertions pass only if what the
        // singleton stored is read back.
        CollectManager restarted = new CollectManager();
        assertTrue(restarted.isCollect(TestServer.bean("http://res.example/img/a.jpg")));
        assertEquals(1, restarted.getCollectList().size());
    }
}
