/*
 * Builds the start screen: the toolbar becomes the action bar and a pager shows one page per
 * cached news id read from the database. Two menu items are added in code, and their ids, 1 and 2,
 * are the values the selection switch matches to start the settings screen or the ad list screen.
 */
package sevendays.ethnicmedia.us.seven;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import sevendays.ethnicmedia.us.seven.adapters.FullNewsAdapter;
import sevendays.ethnicmedia.us.seven.utils.AdvertiseListActivity;

/**
 * Start screen: the cached news, one page each, and a menu to the settings and the private ads.
 */
public class MainActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // The adapter gets the id list in the order DatabaseHandler.getIdNews returns it, highest
        // id first, so the first page is the newest stored item.
        pager.setAdapter(new FullNewsAdapter(this, new DatabaseHandler(this).getIdNews()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 1 and 2 must match the cases in onOptionsItemSelected, and the third argument orders
        // the items in the menu.
        menu.add(0, 1, 0, "Настройки");
        menu.add(0, 2, 1, "Частные объявления");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case 2:
                startActivity(new Intent(this, AdvertiseListActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
