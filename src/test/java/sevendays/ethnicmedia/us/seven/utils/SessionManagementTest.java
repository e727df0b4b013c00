/*
 * Robolectric tests for SessionManagement. They check that settings and the category persist
 * between instances built on the same application context, that a single setting can be
 * overwritten, and that a reset restores the default settings while keeping the category.
 */
package sevendays.ethnicmedia.us.seven.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SessionManagementTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsSettingsAndCategory() {
        SessionManagement session = new SessionManagement(context);
        session.createSettings("1", "20", "1");
        // Passes the raw key "per_page", so the "50" read through KEY_PER_PAGE shows both names
        // reach the same entry.
        session.editSettings("per_page", "50");

        // A new instance reads what the other stored.
        SessionManagement again = new SessionManagement(context);
        HashMap<String, String> all = again.getSettingDetails();
        // Exactly three entries, so the category never appears in the settings map.
        assertEquals(3, all.size());
        assertEquals("1", all.get(SessionManagement.KEY_FONT_SIZE));
        assertEquals("50", all.get(SessionManagement.KEY_PER_PAGE));
        assertEquals("1", again.getSettingItem(SessionManagement.KEY_AUTO_UPDATE));

        // An unset category reads as null, not as an empty string.
        assertNull(again.getCatDetails().get(SessionManagement.KEY_CAT));
        again.createCatSession("7");
        // Reads through the first instance, so writes are shared in both directions.
        assertEquals("7", session.getCatDetails().get(SessionManagement.KEY_CAT));
    }

    @Test
    public void resetRestoresDefaultsAndLeavesCategory() {
        SessionManagement session = new SessionManagement(context);
        session.createSettings("3", "30", "1");
        session.createCatSession("4");
        // Runs after the category is stored, to prove that a reset leaves it alone.
        session.resetSettings();

        HashMap<String, String> all = session.getSettingDetails();
        assertEquals("2", all.get(SessionManagement.KEY_FONT_SIZE));
        assertEquals("10", all.get(SessionManagement.KEY_PER_PAGE));
        assertEquals("0", all.get(SessionManagement.KEY_AUTO_UPDATE));
        assertEquals("4", session.getCatDetails().get(SessionManagement.KEY_CAT));
    }
}
