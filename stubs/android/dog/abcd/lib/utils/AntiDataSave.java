// Stand-in for the dog.abcd "Anti" utilities (not served here): only the members this app calls.
package dog.abcd.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Strings kept in the SharedPreferences file of the given name. */
public class AntiDataSave {

    private final Context context;

    public AntiDataSave(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs(String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public void save(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    public String read(String file, String key, String defaultValue) {
        return prefs(file).getString(key, defaultValue);
    }

    public void clearData(String file) {
        prefs(file).edit().clear().apply();
    }
}
