// Stand-in for the CleverTap analytics SDK's StorageHelper (outside library): the SDK's shared
// preferences.
package com.clevertap.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class StorageHelper {
    /** The SDK's preferences. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("CleverTap", Context.MODE_PRIVATE);
    }

    /** Saves the edits. */
    public static void persist(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
