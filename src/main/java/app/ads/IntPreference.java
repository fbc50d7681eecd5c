/*
 * Integer preference stored in SharedPreferences under the entry's key, which falls back to
 * defaultValue when the key is absent; appendSummary adds nothing.
 */
package app.ads;

import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;

import java.util.HashMap;

import prefs.PreferenceEntry;

public final class IntPreference extends PreferenceEntry {
    public final int defaultValue;

    public IntPreference(PreferenceEntry source, int i) {
        super(source, 0);
        this.defaultValue = i;
    }

    @Override
    public void appendSummary(SpannableStringBuilder spannableStringBuilder, HashMap hashMap) {
    }

    @Override
    public int getDefault() {
        return this.defaultValue;
    }

    /**
     * apply writes asynchronously, so getValue sees the new value at once while it reaches disk
     * later.
     */
    public void setValue(int value) {
        ((SharedPreferences) store).edit().putInt((String) key, value).apply();
    }

    public int getValue() {
        // store and key must be a SharedPreferences and a String, or these casts throw
        // ClassCastException.
        return ((SharedPreferences) store).getInt((String) key, defaultValue);
    }

    public IntPreference(SharedPreferences sharedPreferences, String str, int i) {
        super(sharedPreferences, str);
        this.defaultValue = i;
    }
}
