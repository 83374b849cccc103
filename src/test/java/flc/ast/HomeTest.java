/*
 * Robolectric tests of HomeActivity's bottom tabs and its home-page entries. setUp starts the test
 * server, builds the activity and fetches its binding. shown() finds the fragment that is
 * currently visible, and started() takes the next activity the home screen started. The entry
 * screens are configured through static fields such as WallpaperListActivity.sIndex and
 * MyCollActivity.sIsColl, which the tests check right after each click. The poster test reuses
 * CustomAndShotTest's Pictures provider to feed the picker.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.databinding.ActivityPictureSelectBinding;
import com.valtaza.poster.BasePosterMakeActivity;

import flc.ast.activity.MyCollActivity;
import flc.ast.activity.SubPosterMakeActivity;
import flc.ast.activity.WallpaperListActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ClassFragment;
import flc.ast.fragment.CustomFragment;
import flc.ast.fragment.ShotFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.base.BaseNoModelFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private HomeActivity home;
    private ActivityHomeBinding b;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        b = TestServer.binding(home);
    }

    /**
     * Returns the first BaseNoModelFragment that is not hidden, so it relies on tab switches
     * hiding fragments rather than removing them; it returns null when none is visible.
     */
    private BaseNoModelFragment<?> shown() {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseNoModelFragment && !fragment.isHidden()) {
                return (BaseNoModelFragment<?>) fragment;
            }
        }
        return null;
    }

    private String started() {
        // Consumes the next recorded start; it throws a NullPointerException if nothing was
        // started.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensOnHomeAndTheTabsSwitchFragments() {
        // On open, the home scroll view shows and the home tab is selected.
        assertEquals(View.VISIBLE, b.svHome.getVisibility());
        assertTrue(b.tvHome.isSelected());
        TestServer.click(b.tvClass);
        assertTrue(shown() instanceof ClassFragment);
        // Each tab's fragment reports its page type: 2 for class, 3 for shot, 4 for custom.
        assertEquals(2, shown().getPageType());
        assertEquals(View.GONE, b.svHome.getVisibility());
        TestServer.click(b.tvShot);
        assertTrue(shown() instanceof ShotFragment);
        assertEquals(3, shown().getPageType());
        TestServer.click(b.tvCustom);
        assertTrue(shown() instanceof CustomFragment);
        assertEquals(4, shown().getPageType());
        TestServer.click(b.tvHome);
        assertEquals(View.VISIBLE, b.svHome.getVisibility());
        // Going back home deselects the tab that was selected before.
        assertFalse(b.tvCustom.isSelected());
    }

    @Test
    public void eachEntryStartsItsScreen() {
        TestServer.click(b.ivAvatar);
        assertEquals(WallpaperListActivity.class.getName(), started());
        // The avatar entry sets sIndex to 2 and the wide entry sets it to 3, both before
        // WallpaperListActivity starts.
        assertEquals(2, WallpaperListActivity.sIndex);
        TestServer.click(b.ivWide);
        // Only consumes the start, so the next started() call sees the collection entry's start.
        started();
        assertEquals(3, WallpaperListActivity.sIndex);
        TestServer.click(b.tvColl);
        assertEquals(MyCollActivity.class.getName(), started());
        // MyCollActivity serves both lists, told apart by sIsColl: true for the collection entry,
        // false for the custom one.
        assertTrue(MyCollActivity.sIsColl);
        TestServer.click(b.tvMyCustom);
        assertEquals(MyCollActivity.class.getName(), started());
        assertFalse(MyCollActivity.sIsColl);
    }

    @Test
    public void thePosterEntryPicksPicturesThenMakesThePoster() {
        CustomAndShotTest.Pictures.sCount = 3;
        // Three pictures from the provider, with media permissions granted, so the poster entry
        // opens the picker directly.
        Robolectric.setupContentProvider(CustomAndShotTest.Pictures.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        TestServer.click(b.tvPoster);
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        ActivityPictureSelectBinding picker = TestServer.binding(Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get());
        TestServer.click(picker.rvList.findViewHolderForAdapterPosition(0).itemView);
        TestServer.click(picker.rvList.findViewHolderForAdapterPosition(2).itemView);
        TestServer.click(picker.tvConfirm);
        Intent poster = shadowOf(home).getNextStartedActivity();
        assertEquals(SubPosterMakeActivity.class.getName(), poster.getComponent().getClassName());
        // Picking positions 0 and 2 puts two paths under KEY_PATH in the SubPosterMakeActivity
        // intent.
        assertEquals(2, poster.getStringArrayListExtra(BasePosterMakeActivity.KEY_PATH).size());
    }
}
