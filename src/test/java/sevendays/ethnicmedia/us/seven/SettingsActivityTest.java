/*
 * Checks the settings list. Row 0 shows a font size label that follows the stored value and
 * changes through a chooser dialog. Row 1 shows the auto update setting as a toggle, and row 2
 * resets every setting to its default. Each test starts a fresh SettingsActivity and reads and
 * writes the stored settings through its own SessionManagement.
 */
package sevendays.ethnicmedia.us.seven;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import sevendays.ethnicmedia.us.seven.utils.SessionManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;
    private SessionManagement session;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling the looper lets the list lay out its rows, so getChildAt can find them.
        shadowOf(Looper.getMainLooper()).idle();
        session = new SessionManagement(activity);
    }

    private View row(int position) {
        // listview is read straight from the activity, and getChildAt counts only rows that have
        // been laid out, here rows 0 to 2.
        return activity.listview.getChildAt(position);
    }

    private void redraw() {
        // invalidateViews rebuilds the rows so they show settings changed outside the list.
        activity.listview.invalidateViews();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String fontSizeLabel() {
        return ((TextView) row(0).findViewById(R.id.data)).getText().toString();
    }

    private ToggleButton toggle() {
        return (ToggleButton) row(1).findViewById(R.id.toggle);
    }

    @Test
    public void fontSizeChosenToggleSwitchedAndReset() {
        assertEquals("Средний", fontSizeLabel());

        // A tap on the font size row opens the context menu; its third item is "Маленький".
        activity.listview.performItemClick(row(0), 0, 0);
        // Index 2 selects the third dialog item, which stores "3".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", session.getSettingItem("font_size"));
        assertEquals("Маленький", fontSizeLabel());

        toggle().performClick();
        assertEquals("1", session.getSettingItem("auto_update"));

        session.editSettings("per_page", "30");
        // A tap on row 2 resets every setting, including per_page changed just above, to 2, 10 and
        // 0, and the rows then show those values.
        activity.listview.performItemClick(row(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", session.getSettingItem("font_size"));
        assertEquals("10", session.getSettingItem("per_page"));
        assertEquals("0", session.getSettingItem("auto_update"));
        assertEquals("Средний", fontSizeLabel());
        assertFalse(toggle().isChecked());
    }

    @Test
    public void eachStoredFontSizeShowsItsLabel() {
        session.editSettings("font_size", "1");
        redraw();
        // Each stored value has its own label; 2 gives the default label checked in the first
        // test.
        assertEquals("Большой", fontSizeLabel());
        session.editSettings("font_size", "3");
        redraw();
        assertEquals("Маленький", fontSizeLabel());
    }

    @Test
    public void toggleIsCheckedOnlyForOneAndStoresZeroWhenSwitchedOff() {
        assertEquals(View.VISIBLE, toggle().getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.data).getVisibility());
        assertFalse(toggle().isChecked());

        session.editSettings("auto_update", "1");
        redraw();
        // Only "1" checks the toggle, and switching it off writes "0" rather than removing the
        // key.
        assertTrue(toggle().isChecked());
        toggle().performClick();
        assertEquals("0", session.getSettingItem("auto_update"));
    }
}
