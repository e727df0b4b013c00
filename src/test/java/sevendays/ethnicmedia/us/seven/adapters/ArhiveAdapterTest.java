/*
 * Checks the archive list rows: each row shows its issue title and a cover image, and a tap on the
 * cover starts a browsable view intent for that issue's page. The issue number in the page address
 * is taken from the digits of the title. Both tests share one adapter over two issues, each with
 * an empty cover URL.
 */
package sevendays.ethnicmedia.us.seven.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import sevendays.ethnicmedia.us.seven.MainActivity;
import sevendays.ethnicmedia.us.seven.R;
import sevendays.ethnicmedia.us.seven.container.ArhiveContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArhiveAdapterTest {
    private MainActivity activity;
    private ListView list;
    private ArhiveAdapter adapter;

    @Before
    public void setUp() {
        // MainActivity serves only as a context to inflate rows and to start intents from.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = new ListView(activity);
        adapter = new ArhiveAdapter(activity, new ArrayList<>(Arrays.asList(
                new ArhiveContainer("48", ""), new ArhiveContainer("Выпуск 12 за декабрь", ""))));
        list.setAdapter(adapter);
    }

    private Intent tapCover(int position) {
        // Passing null as convertView makes getView build a new row instead of reusing one.
        View row = adapter.getView(position, null, list);
        row.findViewById(R.id.imgPhoto).performClick();
        // The started intent is read back from the activity's shadow, and nothing actually
        // launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsShowTitleAndCoverWhichOpensTheIssue() {
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertEquals("48", ((TextView) row.findViewById(R.id.newsPaperTitle)).getText().toString());
        // No cover URL: the full_img placeholder shows.
        assertNotNull(((ImageView) row.findViewById(R.id.imgPhoto)).getDrawable());

        Intent intent = tapCover(0);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("http://www.weekly-paper.example/digital/print/48/index.html", intent.getDataString());
    }

    @Test
    public void issueNumberIsTheDigitsOfTheTitle() {
        // Only the digits 12 from the title go into the address, and the letters and spaces are
        // dropped.
        assertEquals("http://www.weekly-paper.example/digital/print/12/index.html", tapCover(1).getDataString());
    }
}
