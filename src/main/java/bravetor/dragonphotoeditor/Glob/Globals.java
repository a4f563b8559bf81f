package bravetor.dragonphotoeditor.Glob;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * App-wide helpers for values kept in the default shared preferences.
 */
public class Globals {

    /**
     * Returns the string saved under the key, or null when nothing is saved.
     */
    public static String getPrefString(Context context, String key) {
        // Reads the app's default preferences file, the same file the frame tests write the
        // "lockList" entry into.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
