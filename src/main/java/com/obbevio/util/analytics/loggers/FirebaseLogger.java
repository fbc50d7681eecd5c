/*
 * Logs two custom Firebase Analytics events. Each is built as a Bundle of string parameters and
 * sent through the injected FirebaseAnalytics instance.
 */
package com.obbevio.util.analytics.loggers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obbevio.home.HomeItemAction;

/**
 * Sends the events the app reports to Firebase analytics.
 */
public class FirebaseLogger {

    public final FirebaseAnalytics mFirebaseAnalytics;

    public FirebaseLogger(FirebaseAnalytics firebaseAnalytics) {
        mFirebaseAnalytics = firebaseAnalytics;
    }

    public void logSignUpDisclaimerDeclined(String connectionType) {
        Bundle params = new Bundle();
        params.putString("connection_type", connectionType);
        mFirebaseAnalytics.logEvent("signup_disclaimer_declined", params);
    }

    public void logHomeItemAction(HomeItemAction action) {
        Bundle params = new Bundle();
        // The item is sent as its getValue() text and the source as its enum constant name, so
        // renaming a source constant changes the logged value.
        params.putString("item", action.item.getValue());
        params.putString("source", action.source.name());
        mFirebaseAnalytics.logEvent("home_item_action", params);
    }
}
