/*
 * Wraps one private SharedPreferences file named by PREF_NAME. It stores settings (font size,
 * items per page, auto-update) and a chosen category, all as strings. One Editor is created in the
 * constructor and reused by every write method, and each write commits synchronously. Reads return
 * null for any key never written.
 */
package sevendays.ethnicmedia.us.seven.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManagement {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    // Editor mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Name
    private static final String PREF_NAME = "7days";

    // Fields
    public static final String KEY_FONT_SIZE = "font_size";
    public static final String KEY_PER_PAGE = "per_page";
    public static final String KEY_CAT = "cat";
    public static final String KEY_AUTO_UPDATE = "auto_update";

    public SessionManagement(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void createSettings(String font_size, String per_page, String auto_update){
        editor.putString(KEY_FONT_SIZE, font_size);
        editor.putString(KEY_PER_PAGE, per_page);
        editor.putString(KEY_AUTO_UPDATE, auto_update);
        editor.commit();
    }

    /**
     * Restores defaults for the same three keys that createSettings writes, leaving the category
     * value untouched.
     */
    public void resetSettings(){
        editor.putString(KEY_FONT_SIZE, "2");
        editor.putString(KEY_PER_PAGE, "10");
        editor.putString(KEY_AUTO_UPDATE, "0");
        editor.commit();
    }

    /**
     * Accepts any key, not only the constants above, so a caller can store or overwrite any string
     * entry in the same file.
     */
    public void editSettings(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }

    public String getSettingItem(String key){
        return pref.getString(key, null);
    }

    /**
     * Retrieve settings data from session data
     * */
    public HashMap<String, String> getSettingDetails(){
        // All three keys are always present in the map, with a null value when unset, so callers
        // must null-check the values rather than rely on containsKey.
        HashMap<String, String> settings = new HashMap<String, String>();
        settings.put(KEY_FONT_SIZE, pref.getString(KEY_FONT_SIZE, null));

        settings.put(KEY_PER_PAGE, pref.getString(KEY_PER_PAGE, null));

        settings.put(KEY_AUTO_UPDATE, pref.getString(KEY_AUTO_UPDATE, null));

        return settings;
    }

    /**
     * Store Session data
     * */
    public void createCatSession(String cat){
        editor.putString(KEY_CAT, cat);

        // commit changes
        editor.commit();
    }

    /**
     * Retrieve session data
     * */
    public HashMap<String, String> getCatDetails(){
        HashMap<String, String> cat = new HashMap<String, String>();
        cat.put(KEY_CAT, pref.getString(KEY_CAT, null));

        return cat;
    }


}
