/*
 * Builds each of two activities through Robolectric's full setup lifecycle. It then checks that
 * the first child of the content view is a FrameLayout, which requires the activity to have set a
 * layout with that root. A failure during setup throws and fails the test.
 */
package galrirex.yi.wallpaper;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import galrirex.yi.wallpaper.ui.agsmqx23.Aewqqa0Activity;
import galrirex.yi.wallpaper.ui.agsmqx23.Cfcmxi8Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgsmqxActivitiesTest {

    private static void assertShowsLayout(Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // android.R.id.content is the container that setContentView fills, so child 0 is the root
        // of the inflated layout.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }

    @Test
    public void bothActivitiesShowTheirLayouts() {
        assertShowsLayout(Aewqqa0Activity.class);
        assertShowsLayout(Cfcmxi8Activity.class);
    }
}
