/*
 * Checks the launch path: the application's onCreate has stored the default settings and
 * initialised the image loader, MainActivity pages through the cached news newest first, and its
 * two menu items start the settings and ad list screens. A second test shows that the defaults are
 * written only when no font size is stored yet.
 */
package sevendays.ethnicmedia.us.seven;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

import sevendays.ethnicmedia.us.seven.utils.AdvertiseListActivity;
import sevendays.ethnicmedia.us.seven.utils.SessionManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsCachedNewsAndOpensMenuScreens() {
        // Robolectric has already run the application's onCreate before the test body, so these
        // are the values resetSettings writes.
        HashMap<String, String> settings = new SessionManagement(RuntimeEnvironment.getApplication()).getSettingDetails();
        assertEquals("2", settings.get(SessionManagement.KEY_FONT_SIZE));
        assertEquals("10", settings.get(SessionManagement.KEY_PER_PAGE));
        assertEquals("0", settings.get(SessionManagement.KEY_AUTO_UPDATE));
        assertTrue(ImageLoader.getInstance().isInited());

        // The rows must be stored before the activity is built, because onCreate reads the id list
        // only once.
        NewsPagesTest.store(RuntimeEnvironment.getApplication(), 1, "Старая", "");
        NewsPagesTest.store(RuntimeEnvironment.getApplication(), 2, "Новая", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Новости", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        // With ids 1 and 2 the first page is id 2, the higher one, so its title is the one found.
        assertEquals("Новая", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        ShadowActivity shadow = shadowOf(activity);
        // clickMenuItem returns true because onOptionsItemSelected handles id 1 itself; id 2 below
        // is handled the same way.
        assertTrue(shadow.clickMenuItem(1));
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadow.clickMenuItem(2));
        assertEquals(AdvertiseListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedSettingsAreNotReplacedByTheDefaults() {
        SessionManagement session = new SessionManagement(RuntimeEnvironment.getApplication());
        session.editSettings(SessionManagement.KEY_FONT_SIZE, "3");
        // Running onCreate again finds a font size already stored, so resetSettings is skipped and
        // the value 3 survives.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("3", session.getSettingItem(SessionManagement.KEY_FONT_SIZE));
    }
}
