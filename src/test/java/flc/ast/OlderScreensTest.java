/*
 * Drives the classify grids, the class detail list and the lovers list against the resource server
 * that TestServer starts before each test. The tests check item counts, taps that start detail
 * activities, and paging through BaseQuickAdapter's load-more module. loadMore triggers the next
 * page and waits until the adapter holds the expected total. failThenLoadMore first points the API
 * origin at an unreachable port so that page fails, then restores it and retries. The totals
 * asserted here (12, 24, 25, 20) follow from the pages the server hands out.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import flc.ast.classify.ClassifyDetailActivity;
import flc.ast.classify.ClassifyFragment;
import flc.ast.databinding.ActivityClassifyDetailBinding;
import flc.ast.databinding.ActivityImageDetailBinding;
import flc.ast.databinding.FragmentClassifyBinding;
import flc.ast.databinding.FragmentLoversBinding;
import flc.ast.databinding.LoversRvItemBinding;
import flc.ast.home.model.WideScreenModel;
import flc.ast.lovers.LoversFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * The cast holds only for lists backed by a BaseQuickAdapter; any other adapter throws
     * ClassCastException here.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** Asks for the next page as a scroll to the end does, and waits for its items. */
    private static void loadMore(RecyclerView rv, int expected) throws Exception {
        // TestServer.await keeps idling the main looper so the response can reach the adapter, and
        // fails with "timed out" if the total is not reached within 10 seconds.
        adapter(rv).getLoadMoreModule().loadMoreToLoading();
        TestServer.await(() -> adapter(rv).getData().size() == expected);
    }

    /** A next page that fails (no server) marks load-more failed, and the retry brings that page. */
    private static void failThenLoadMore(RecyclerView rv, int expected) throws Exception {
        // The current origin is kept so it can be put back, and it is restored only after the Fail
        // status is seen, because the retry in loadMore has to reach the real server.
        String origin = System.getProperty("stk.api.origin");
        System.setProperty("stk.api.origin", "http://127.0.0.1:1");
        adapter(rv).getLoadMoreModule().loadMoreToLoading();
        TestServer.await(() -> adapter(rv).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        System.setProperty("stk.api.origin", origin);
        // loadMore acts as the retry here: the page that failed is asked for again, and the total
        // must reach expected.
        loadMore(rv, expected);
    }

    @Test
    public void classifyFillsBothGridsAndATapOpensTheClass() throws Exception {
        FragmentClassifyBinding b = TestServer.host(new ClassifyFragment());
        // The two grids fill from separate responses, so the wait covers both counts: 2 hot
        // classes and 3 in the full list.
        TestServer.await(() -> b.rvHot.getAdapter().getItemCount() == 2 && b.rvAll.getAdapter().getItemCount() == 3);
        // View holders exist only after a layout pass, which the await loop provides; clicking
        // earlier would dereference null.
        TestServer.await(() -> b.rvHot.findViewHolderForAdapterPosition(1) != null);
        TestServer.click(b.rvHot.findViewHolderForAdapterPosition(1).itemView);
        // The fragment's root context is the host activity from TestServer.host, so that
        // activity's shadow records the started intent.
        Intent detail = shadowOf((Activity) b.getRoot().getContext()).getNextStartedActivity();
        assertEquals(ClassifyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Sea", detail.getStringExtra("classify_name"));
        assertEquals("ClsSea12", detail.getStringExtra("hashid"));
    }

    @Test
    public void theClassDetailPagesByTwelveAndStopsOnAShortPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class)
                .putExtra("classify_name", "Sky").putExtra("hashid", "ClsSky11");
        // setup() runs create, start and resume, so the screen sends its first page request using
        // the intent's hashid.
        ActivityClassifyDetailBinding b = TestServer.binding(Robolectric.buildActivity(ClassifyDetailActivity.class, intent).setup().get());
        TestServer.await(() -> adapter(b.rvList).getData().size() == 12);
        assertEquals("Sky", b.tvTitle.getText().toString());
        // Trace: the first page gives 12, the failing request leaves 12 with status Fail, and the
        // retry gives 24. After a full page of 12 the module is Complete, so more can still load.
        failThenLoadMore(b.rvList, 24);
        assertEquals(LoadMoreStatus.Complete, adapter(b.rvList).getLoadMoreModule().getLoadMoreStatus());
        // The third page adds a single item (24 to 25), and that short page turns the module to
        // End.
        loadMore(b.rvList, 25);
        assertEquals(LoadMoreStatus.End, adapter(b.rvList).getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void loversPagesByTwentyAndATapShowsTheAvatar() throws Exception {
        FragmentLoversBinding b = TestServer.host(new LoversFragment());
        TestServer.await(() -> adapter(b.recyclerView).getData().size() == 20);
        TestServer.await(() -> b.recyclerView.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = b.recyclerView.findViewHolderForAdapterPosition(0);
        WideScreenModel.WSData item = (WideScreenModel.WSData) adapter(b.recyclerView).getItem(0);
        // The row's data binding must hold the very same WSData object as adapter position 0, not
        // an equal one.
        assertSame(item, ((LoversRvItemBinding) DataBindingUtil.getBinding(first.itemView)).getItem());

        TestServer.click(first.itemView);
        Intent detail = shadowOf((Activity) b.getRoot().getContext()).getNextStartedActivity();
        // The tap passes the item's read URL and isIcon true; ImageDetailActivity is then built
        // from that same intent to check how it lays out an icon.
        assertEquals(item.getRead_url(), detail.getStringExtra("url"));
        assertTrue(detail.getBooleanExtra("isIcon", false));
        Activity shown = Robolectric.buildActivity(ImageDetailActivity.class, detail).setup().get();
        ActivityImageDetailBinding image = TestServer.binding(shown);
        // With isIcon the image is 120 dp wide: at density 1.0 that is 120 px, at 2.0 it is 240
        // px.
        assertEquals((int) (120 * shown.getResources().getDisplayMetrics().density), image.ivImage.getLayoutParams().width);

        // The lovers list pages by 20, so after the failed next page and its retry the total is
        // 25. That short page of 5 ends loading.
        failThenLoadMore(b.recyclerView, 25);
        assertEquals(LoadMoreStatus.End, adapter(b.recyclerView).getLoadMoreModule().getLoadMoreStatus());
    }
}
