/*
 * Calls StkResApi's static requests against the local test server and checks paging, an error
 * reply, keyword search and child tags. Every request gets a hand-made LifecycleOwner held in
 * RESUMED, and its callback appends to a list. Replies arrive asynchronously, so the test thread
 * polls that list with TestServer.await before asserting.
 */
package stark.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import flc.ast.TestServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

@RunWith(RobolectricTestRunner.class)
public class StkResApiTest {

    private static final String LIST = "http://res-api.example/api/tag/getTagResourceList/";
    private final List<Object[]> results = new ArrayList<>();
    /**
     * createUnsafe builds a registry without main-thread assertions, so its state can be set from
     * the test thread.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    };

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
    }

    /**
     * Fetches one ten-item page for the tag hash and returns the first callback's arguments as
     * {success, msg, data}. results is cleared first, so an earlier page's reply can't satisfy the
     * wait.
     */
    private Object[] page(String hash, int page) throws Exception {
        results.clear();
        StkResApi.getTagResourceList(owner, LIST + hash, StkResApi.createParamMap(page, 10), false,
                (success, msg, data) -> results.add(new Object[]{success, msg, data}));
        TestServer.await(() -> !results.isEmpty());
        return results.get(0);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void pagesFollowEachOtherAndTheLastIsShort() throws Exception {
        // The tag's data spans two pages. Page 1 gives items 1 to 10, and page 2, being the last,
        // gives the remaining 5, starting at Animals 11.
        List<StkResBean> first = (List<StkResBean>) page("WpAnimals02", 1)[2];
        List<StkResBean> second = (List<StkResBean>) page("WpAnimals02", 2)[2];
        assertEquals(10, first.size());
        assertEquals("Animals 1", first.get(0).getName());
        assertEquals(5, second.size());
        assertEquals("Animals 11", second.get(0).getName());
        assertTrue(second.get(0).getUrl().startsWith(System.getProperty("stk.api.origin") + "/img/"));
    }

    @Test
    public void unknownHashFailsWithTheServersMessage() throws Exception {
        // An unknown hash gives success false, with the server's error text passed through
        // unchanged as msg.
        Object[] result = page("nope", 1);
        assertFalse((Boolean) result[0]);
        assertEquals("unknown tag: nope", result[1]);
    }

    @Test
    public void searchFindsByKeyword() throws Exception {
        List<List<StkResBean>> found = new ArrayList<>();
        // Asks for page 1 with 30 per page. Getting more than ten hits shows the result isn't cut
        // to ten, and every hit must contain cat in its lowercased name.
        StkResApi.searchResourceList(owner, "cat", 1, 30, (success, msg, data) -> found.add(data));
        TestServer.await(() -> !found.isEmpty());
        assertTrue(found.get(0).size() > 10);
        for (StkResBean bean : found.get(0)) {
            assertTrue(bean.getName().toLowerCase().contains("cat"));
        }
    }

    @Test
    public void childTagsOfATag() throws Exception {
        List<List<StkTagResBean>> tags = new ArrayList<>();
        // Passes an empty parameter map; the tag is expected to have three children, the first
        // named Scenery with hash WpScenery01.
        StkResApi.getChildTagList(owner, "http://res-api.example/api/tag/getChildTagList/pVMejDAvTFt", new java.util.HashMap<>(),
                (success, msg, data) -> tags.add(data));
        TestServer.await(() -> !tags.isEmpty());
        assertEquals(3, tags.get(0).size());
        assertEquals("Scenery", tags.get(0).get(0).getName());
        assertEquals("WpScenery01", tags.get(0).get(0).getHashid());
    }
}
