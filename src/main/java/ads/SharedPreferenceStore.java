package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad layer's preference store on the app's SharedPreferences: the consent states
 * ({@link GdprManager}) and the user profile ({@link UserProfile}) are kept here as ints under
 * their keys, an unknown state as {@link #UNDEFINED}.
 */
public final class SharedPreferenceStore extends PreferenceStore {

    /** The preferences file the ad layer's values are kept in. */
    public static final String FILE_NAME = "ads_preferences";

    /** The value saved for a state that is not known. */
    public static final int UNDEFINED = -1;

    public final SharedPreferences preferences;

    public SharedPreferenceStore(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Saves the undefined value under the key. */
    public void putUndefined(String key) {
        putInt(UNDEFINED, key);
    }
}
