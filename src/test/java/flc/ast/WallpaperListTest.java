/*
 * Drives WallpaperListActivity under Robolectric against the local resource server that
 * TestServer.start brings up before each test. Each test picks a category through the static
 * sIndex before building the activity, then waits until the list holds its first page of ten
 * items. One test checks, for indexes 0, 2 and 3, which adapter and layout manager the list gets
 * and the name of its first item. The other test loads a second page, then taps the first row to
 * open WallpaperActivity.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.WallpaperActivity;
import flc.ast.activity.WallpaperListActivity;
import flc.ast.adapter.TxWallpaperAdapter;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.adapter.WideWallpaperAdapter;
import flc.ast.databinding.ActivityWallpaperListBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class WallpaperListTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Writes the static sIndex before building the activity, so the chosen value is in place when
     * setup runs; the value also stays set for any later test.
     */
    private ActivityWallpaperListBinding open(int index) throws Exception {
        WallpaperListActivity.sIndex = index;
        ActivityWallpaperListBinding binding = TestServer.binding(Robolectric.buildActivity(WallpaperListActivity.class).setup().get());
        // Pages load asynchronously, so this polls until the adapter holds ten items, the page
        // size these tests expect, instead of reading the list right after setup.
        TestServer.await(() -> binding.rvList.getAdapter().getItemCount() == 10);
        return binding;
    }

    @Test
    public void eachListLoadsPageOneOfItsCategoryWithItsLayout() throws Exception {
        ActivityWallpaperListBinding hot = open(0);
        assertTrue(hot.rvList.getAdapter() instanceof WallpaperAdapter);
        assertEquals(2, ((GridLayoutManager) hot.rvList.getLayoutManager()).getSpanCount());
        assertEquals("Hot 1", ((WallpaperAdapter) hot.rvList.getAdapter()).getItem(0).getName());

        ActivityWallpaperListBinding avatar = open(2);
        assertTrue(avatar.rvList.getAdapter() instanceof TxWallpaperAdapter);
        assertTrue(avatar.rvList.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Avatar 1", ((TxWallpaperAdapter) avatar.rvList.getAdapter()).getItem(0).getName());

        ActivityWallpaperListBinding wide = open(3);
        assertTrue(wide.rvList.getAdapter() instanceof WideWallpaperAdapter);
        // The wide list (index 3) must use a non-grid layout manager, unlike the lists at indexes
        // 0 and 2.
        assertFalse(wide.rvList.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Wide 1", ((WideWallpaperAdapter) wide.rvList.getAdapter()).getItem(0).getName());
    }

    @Test
    public void loadMoreAppendsAndATapOpensTheWallpaper() throws Exception {
        ActivityWallpaperListBinding list = open(1);
        // autoLoadMore triggers the refresh layout's load-more path. The list should grow from 10
        // to 20 items, so adapter index 10 is the first item of page two, named New 11.
        list.freshLayout.autoLoadMore();
        TestServer.await(() -> list.rvList.getAdapter().getItemCount() == 20);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.rvList.getAdapter();
        assertEquals("New 11", ((StkResBean) adapter.getItem(10)).getName());

        RecyclerView.ViewHolder first = list.rvList.findViewHolderForAdapterPosition(0);
        TestServer.click(first.itemView);
        // The tap must hand the very same bean object (assertSame, not equals) to
        // WallpaperActivity through its static sBean. It must also start that activity, whose
        // intent is read from the shadow of the list's own activity.
        assertSame(adapter.getItem(0), WallpaperActivity.sBean);
        assertEquals(WallpaperActivity.class.getName(),
                shadowOf((WallpaperListActivity) list.getRoot().getContext()).getNextStartedActivity().getComponent().getClassName());
    }
}
