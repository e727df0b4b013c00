/*
 * Shows the advertise_list layout under a toolbar with a fixed title. The user is sent back both
 * when the toolbar's navigation icon is tapped and when the home menu item is selected.
 */
package sevendays.ethnicmedia.us.seven.utils;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import sevendays.ethnicmedia.us.seven.R;

public class AdvertiseListActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advertise_list);

        //Initializing Toolbar and setting it as the actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Частные объявления");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar has run, so this call
        // must stay below it; it turns on the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id arrives when the up arrow is handled as a menu item, and finishing
            // closes this activity. Any other id is passed to the superclass.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
