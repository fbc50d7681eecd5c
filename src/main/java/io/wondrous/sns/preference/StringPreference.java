/*
 * Keeps a String under one SharedPreferences key. The constructors can take the key and default
 * directly or look them up from Android string resources through a Context. All of them end in the
 * last constructor, and get returns the stored value or the default.
 */
package io.wondrous.sns.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public class StringPreference extends GenericPreference {

    public static final String DEFAULT_VALUE = "";

    @Nullable
    public final String mDefaultValue;

    /**
     * Both the key and the default are resolved from resources once, at construction.
     */
    public StringPreference(Context context, SharedPreferences prefs, int keyStringRes, int defaultValueStringRes) {
        this(
            prefs,
            context.getString(keyStringRes),
            context.getResources().getString(defaultValueStringRes)
        );
    }

    public StringPreference(Context context, SharedPreferences prefs, int keyStringRes) {
        // Only the key comes from resources; the default is the empty DEFAULT_VALUE.
        this(prefs, context.getString(keyStringRes));
    }

    public StringPreference(SharedPreferences prefs, String key) {
        this(prefs, key, DEFAULT_VALUE);
    }

    public StringPreference(Context context, SharedPreferences prefs, int keyStringRes, String defaultValue) {
        this(prefs, context.getString(keyStringRes), defaultValue);
    }

    /**
     * A null default is allowed, in which case get returns null for an absent key.
     */
    public StringPreference(SharedPreferences prefs, String key, @Nullable String defaultValue) {
        super(prefs, key);
        mDefaultValue = defaultValue;
    }

    @Nullable
    public String get() {
        return mPreferences.getString(mKey, mDefaultValue);
    }

    @SuppressLint("CommitPrefEdits")
    public void set(String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // SharedPreferences treats putString with null as removing the key, after which get
        // returns mDefaultValue.
        editor.putString(mKey, value);
        commit(editor);
    }
}
