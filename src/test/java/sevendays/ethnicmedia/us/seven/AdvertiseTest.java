/*
 * Checks the private ads screen under Robolectric: its toolbar title and up arrow, the category
 * rows built from containers, and the ad pages built from ads stored through DatabaseHandler. Each
 * test gets a fresh AdvertiseListActivity from setUp, and the ad page test also uses it as the
 * database's context.
 */
package sevendays.ethnicmedia.us.seven;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import sevendays.ethnicmedia.us.seven.adapters.AdvertiseCategoryAdapter;
import sevendays.ethnicmedia.us.seven.adapters.AdvertiseFullAdapter;
import sevendays.ethnicmedia.us.seven.container.AdvertiseCategoryContainer;
import sevendays.ethnicmedia.us.seven.utils.AdvertiseListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseTest {
    private AdvertiseListActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the toolbar and options
        // menu exist before each test runs.
        activity = Robolectric.buildActivity(AdvertiseListActivity.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void screenOpensTitledAndClosesByItsUpArrow() {
        assertEquals("Частные объявления", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // android.R.id.home is the id the up arrow sends, and the screen closes by finishing.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryRowsShowNameAndCount() {
        ListView list = new ListView(activity);
        AdvertiseCategoryAdapter adapter = new AdvertiseCategoryAdapter(activity, new ArrayList<>(Arrays.asList(
                new AdvertiseCategoryContainer("Работа", "12"), new AdvertiseCategoryContainer("Жильё", "3"))));
        list.setAdapter(adapter);

        assertEquals(2, adapter.getCount());
        // Position 1 selects the second container, so the row must show that category's name and
        // pass its count text through unchanged.
        View row = adapter.getView(1, null, list);
        assertEquals("Жильё", text(row, R.id.Title));
        assertEquals("3", text(row, R.id.Count));
    }

    @Test
    public void adPagesShowContentAndDate() {
        DatabaseHandler db = new DatabaseHandler(activity);
        db.InsertAd(1, "2", "2026-12-01", "Сдаю комнату");
        db.InsertAd(2, "2", "2026-12-10", "Продаю велосипед");
        ViewPager pager = new ViewPager(activity);
        // getIdAdsByCat lists the ids of category "2" latest date first, so ad 2, with the later
        // date, becomes page 0.
        AdvertiseFullAdapter adapter = new AdvertiseFullAdapter(activity, db.getIdAdsByCat("2"));
        pager.setAdapter(adapter);

        assertEquals(2, adapter.getCount());
        RelativeLayout page = (RelativeLayout) adapter.instantiateItem(pager, 0);
        assertEquals("Продаю велосипед", text(page, R.id.content));
        // The adapter puts a leading space before the stored date.
        assertEquals(" 2026-12-10", text(page, R.id.date));
    }
}
