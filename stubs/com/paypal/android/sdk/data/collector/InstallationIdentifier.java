package com.paypal.android.sdk.data.collector;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the data collector's installation id (see PayPalDataCollector): a random id made
 * on first use and kept in the app's preferences.
 */
public class InstallationIdentifier {

    public static synchronized String getInstallationGUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PayPalOTC", Context.MODE_PRIVATE);
        String guid = preferences.getString("InstallationGUID", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            preferences.edit().putString("InstallationGUID", guid).apply();
        }
        return guid;
    }
}
