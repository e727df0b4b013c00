/*
 * Draws the settings rows for SettingsActivity and picks each row's widgets and text from the
 * start of its label. Each row first shows its value text with the toggle hidden. The auto-update
 * row swaps them and checks the toggle from the stored value. All values are read from
 * SessionManagement on each call, so invalidating the list shows the current settings.
 */
package sevendays.ethnicmedia.us.seven.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import sevendays.ethnicmedia.us.seven.R;
import sevendays.ethnicmedia.us.seven.utils.SessionManagement;

public class SettingsAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] values;
    SessionManagement session;

    public SettingsAdapter(Context context, String[] values) {
        // The labels go to the superclass for getCount and getItem, and are also kept here for
        // getView.
        super(context, R.layout.settings_list_item, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is not reused, so each redraw
        // starts from the layout's defaults.
        View rowView = inflater.inflate(R.layout.settings_list_item, parent, false);
        TextView Title = (TextView) rowView.findViewById(R.id.Title);
        TextView data = (TextView) rowView.findViewById(R.id.data);
        ToggleButton toggle = (ToggleButton) rowView.findViewById(R.id.toggle);
        Title.setText(values[position]);
        session = new SessionManagement(context);
        // This is the default for every row; only the auto-update branch changes it.
        toggle.setVisibility(View.GONE);
        data.setVisibility(View.VISIBLE);

        if (values[position].startsWith("Размер")) {

            // The codes 1, 2 and 3 are the menu item ids that SettingsActivity stores; any other
            // number leaves the text empty.
            switch (Integer.parseInt(session.getSettingItem(SessionManagement.KEY_FONT_SIZE))) {

                case 1:
                    data.setText("Большой");
                    break;
                case 2:
                    data.setText("Средний");
                    break;
                case 3:
                    data.setText("Маленький");
                    break;
                default:
                    break;
            }


        } else if (values[position].startsWith("Кол-во")) {


            // Shows the stored per-page value as it is.
            data.setText(session.getSettingItem(SessionManagement.KEY_PER_PAGE));


        } else if (values[position].startsWith("Автоматическое")) {

            data.setText(session.getSettingItem(SessionManagement.KEY_AUTO_UPDATE));
            toggle.setVisibility(View.VISIBLE);
            data.setVisibility(View.GONE);
            // The toggle is checked only when the stored value is exactly "1"; any other value
            // unchecks it.
            if (session.getSettingItem(SessionManagement.KEY_AUTO_UPDATE).equals("1")) {
                toggle.setChecked(true);
            } else {
                toggle.setChecked(false);
            }

        } else if (values[position].startsWith("Сбросить")) {

            // The reset row shows no value.
            data.setText("");


        }

        return rowView;
    }
}
