/*
 * Robolectric tests of browsing and searching wallpapers, with each screen loading from the test
 * server that starts before every test. The browse tests host ClassFragment and wait for its first
 * page. They then check the tabs, paging by load-more, tab switching, a refresh that answers only
 * after the tab has changed, and the toast for a failed load. The search tests drive
 * SearchActivity by typing a keyword and tapping search. TestServer does the hosting, binding,
 * clicking, waiting and toast reading for every test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import flc.ast.activity.SearchActivity;
import flc.ast.activity.WallpaperActivity;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.databinding.ActivitySearchBinding;
import flc.ast.databinding.FragmentClassBinding;
import flc.ast.fragment.ClassFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galrirex.yi.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class BrowseAndSearchTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test, so the first page the fragment or activity loads comes from
        // this server.
        TestServer.start();
    }

    /**
     * Tabs use a custom view, so the label is read from its tvName text rather than from the tab
     * itself.
     */
    private static String tabName(TabLayout.Tab tab) {
        return ((TextView) tab.getCustomView().findViewById(R.id.tvName)).getText().toString();
    }

    private static WallpaperAdapter adapter(RecyclerView rv) {
        return (WallpaperAdapter) rv.getAdapter();
    }

    /**
     * Returns only after the list holds items, so every browse test starts from a loaded first
     * page.
     */
    private FragmentClassBinding browse() throws Exception {
        FragmentClassBinding b = TestServer.host(new ClassFragment());
        TestServer.await(() -> b.rvWallpaper.getAdapter().getItemCount() > 0);
        return b;
    }

    @Test
    public void tabsAreTheChildTagsAndTheFirstShowsPageOne() throws Exception {
        FragmentClassBinding b = browse();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < b.tabLayout.getTabCount(); i++) {
            names.add(tabName(b.tabLayout.getTabAt(i)));
        }
        // Compared as a set, so tab order is not checked; later steps use whichever tab sits at
        // index 0.
        assertEquals(Set.of("Scenery", "Animals", "Cities"), names);
        String first = tabName(b.tabLayout.getTabAt(0));
        assertEquals(10, adapter(b.rvWallpaper).getItemCount());
        // A page holds 10 wallpapers named after the tab and numbered from 1, so after load-more
        // the 11th item reads "<tab> 11".
        assertEquals(first + " 1", adapter(b.rvWallpaper).getItem(0).getName());
        ImageView tile = b.rvWallpaper.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage);
        // Waits until the image loader has put a bitmap into the first tile.
        TestServer.await(() -> tile.getDrawable() instanceof BitmapDrawable);

        // Each gesture waits for the refresh layout to be idle again, so the previous load has
        // finished first.
        TestServer.await(() -> b.refreshLayout.getState() == RefreshState.None);
        b.refreshLayout.autoLoadMore();
        TestServer.await(() -> adapter(b.rvWallpaper).getItemCount() > 10);
        assertEquals(first + " 11", adapter(b.rvWallpaper).getItem(10).getName());

        TestServer.await(() -> b.refreshLayout.getState() == RefreshState.None);
        TabLayout.Tab second = b.tabLayout.getTabAt(1);
        second.select();
        // The list counts as replaced once its first name starts with the second tab's label.
        TestServer.await(() -> adapter(b.rvWallpaper).getItem(0).getName().startsWith(tabName(second)));
        assertEquals(10, adapter(b.rvWallpaper).getItemCount());

        TestServer.click(b.flSearch);
        // The search box starts SearchActivity from the activity that hosts the fragment.
        assertEquals(SearchActivity.class.getName(),
                shadowOf((Activity) b.getRoot().getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTabChosenWhileTheLastOneLoadsShowsItsOwnWallpapers() throws Exception {
        FragmentClassBinding b = browse();
        TestServer.await(() -> b.refreshLayout.getState() == RefreshState.None);
        // The refresh is scheduled on this held scheduler, so its answer waits until
        // triggerActions; the handler is reset in finally, so the later tab load runs on the
        // normal io scheduler.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        try {
            b.refreshLayout.autoRefresh();
            TestServer.await(() -> b.refreshLayout.getState() == RefreshState.Refreshing);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        TabLayout.Tab second = b.tabLayout.getTabAt(1);
        second.select();
        TestServer.await(() -> adapter(b.rvWallpaper).getItem(0).getName().startsWith(tabName(second)));
        // Runs the held refresh only now, after the second tab's list has arrived; its late result
        // must not replace that list.
        held.triggerActions();
        TestServer.await(() -> b.refreshLayout.getState() == RefreshState.None);
        assertTrue(adapter(b.rvWallpaper).getItem(0).getName().startsWith(tabName(second)));
    }

    @Test
    public void aFailedLoadShowsItsMessage() throws Exception {
        FragmentClassBinding b = browse();
        // Points the stk.api.origin system property at port 1 of the loopback address, so the next
        // load, for the third tab, fails; the toast must carry an error message that names that
        // address.
        System.setProperty("stk.api.origin", "http://127.0.0.1:1");
        b.tabLayout.getTabAt(2).select();
        TestServer.await(() -> TestServer.toast() != null && TestServer.toast().contains("127.0.0.1"));
    }

    /**
     * Builds SearchActivity, types the keyword and taps search, without waiting for results.
     */
    private ActivitySearchBinding search(String keyword) {
        ActivitySearchBinding b = TestServer.binding(Robolectric.buildActivity(SearchActivity.class).setup().get());
        b.etSearch.setText(keyword);
        TestServer.click(b.tvSearch);
        return b;
    }

    @Test
    public void searchFindsByKeywordAndATapOpensTheWallpaper() throws Exception {
        ActivitySearchBinding b = search("sea");
        TestServer.await(() -> b.rvList.getAdapter().getItemCount() == 10);
        // The match is case-insensitive: the first result's lowercased name contains the keyword.
        assertTrue(adapter(b.rvList).getItem(0).getName().toLowerCase().contains("sea"));

        TestServer.click(b.rvList.findViewHolderForAdapterPosition(0).itemView);
        // The tap hands over this same bean object through the static sBean before
        // WallpaperActivity starts.
        assertSame(adapter(b.rvList).getItem(0), WallpaperActivity.sBean);
        assertEquals(WallpaperActivity.class.getName(),
                shadowOf((Activity) b.getRoot().getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyKeywordOnlyPrompts() throws Exception {
        // A keyword of only spaces counts as empty: only the prompt toast appears and the list
        // stays empty.
        ActivitySearchBinding b = search("  ");
        TestServer.await(() -> "请输入关键词".equals(TestServer.toast()));
        assertEquals(0, b.rvList.getAdapter().getItemCount());
    }
}
