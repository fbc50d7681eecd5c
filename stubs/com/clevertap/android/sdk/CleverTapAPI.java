// Stand-in for the CleverTap analytics SDK's CleverTapAPI (outside library): only the members the
// app calls; it keeps one default instance per process and sends nothing.
package com.clevertap.android.sdk;

import android.content.Context;

import java.util.HashMap;

public class CleverTapAPI {
    /** Instances by account id. */
    public static HashMap<String, CleverTapAPI> A0;

    public static CleverTapAPI defaultInstance;

    public final Context context;

    public CleverTapAPI(Context context) {
        this.context = context;
    }

    /** Returns the default instance, made on first use. */
    public static synchronized CleverTapAPI j0(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI(context.getApplicationContext());
        }
        return defaultInstance;
    }
}
