/*
 * Shows a three-row settings list and writes the user's choices through SessionManagement.
 * onCreate builds the list with SettingsAdapter and registers it for context menus. Tapping the
 * font-size or auto-update row opens that menu, and onContextItemSelected stores the chosen item.
 * Tapping the reset row clears the settings. After each change the list views are invalidated, so
 * SettingsAdapter redraws every row from the stored values.
 */
package sevendays.ethnicmedia.us.seven;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ToggleButton;

import sevendays.ethnicmedia.us.seven.adapters.SettingsAdapter;
import sevendays.ethnicmedia.us.seven.utils.SessionManagement;

public class SettingsActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {

    SessionManagement session;
    ListView listview;
    SettingsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Настройки");
        // The toolbar's navigation icon behaves like the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        session = new SessionManagement(SettingsActivity.this);
        listview = (ListView) findViewById(R.id.listview);

        // SettingsAdapter picks each row's display from the label's first word, so changing a
        // label here means changing its matching startsWith check too.
        String[] values = new String[]{"Размер шрифта", "Автоматическое обновление", "Сбросить все настройки"};
        adapter = new SettingsAdapter(SettingsActivity.this, values);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        // Without this registration, openContextMenu in onItemClick would not lead to
        // onCreateContextMenu for a list row.
        registerForContextMenu(listview);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, long id) {
        // Rows 0 and 1 open the row's context menu, and row 2 resets the settings.
        if (position == 1 || position == 0) {
            Context ctx = view.getContext();
            ((Activity) ctx).openContextMenu(view);
        } else if (position == 2) {
            session.resetSettings();
            // Forces every visible row to be rebuilt so the reset values show at once.
            listview.invalidateViews();
        }
    }

    /**
     * Stores "1" when the toggle ends up checked and "0" otherwise; SettingsAdapter compares the
     * stored value with "1" when it sets the toggle back.
     */
    public void onToggleClicked(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            session.editSettings(SessionManagement.KEY_AUTO_UPDATE, "1");
        } else {
            session.editSettings(SessionManagement.KEY_AUTO_UPDATE, "0");
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (info.position == 0) {
            menu.setHeaderTitle("Размер шрифта");
            // Item ids 1, 2 and 3 double as the stored font-size codes; FullNewsAdapter turns them
            // into 20, 15 and 12 sp.
            menu.add(0, 1, 0, "Большой");
            menu.add(0, 2, 1, "Средний");
            menu.add(0, 3, 2, "Маленький");
        } else if (info.position == 199) {
            menu.setHeaderTitle("Кол-во статей на страницу");
            menu.add(0, 10, 0, "10");
            menu.add(0, 15, 1, "15");
            menu.add(0, 20, 2, "20");
            menu.add(0, 30, 3, "30");

            menu.add(0, 50, 4, "50");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        // menuInfo.id is the row id, which for an ArrayAdapter-backed list equals the row
        // position, so 0 is the font-size row. For example, picking "Средний" (id 2) stores "2".
        if (menuInfo.id == 0) {
            session.editSettings(SessionManagement.KEY_FONT_SIZE, item.getItemId() + "");
        }

        if (menuInfo.id == 199) {
            session.editSettings(SessionManagement.KEY_PER_PAGE, item.getItemId() + "");
        }
        // Redraws the rows so the new value shows in its row's text.
        listview.invalidateViews();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean ret;

        switch (item.getItemId()) {

            // The up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }
}
