// Stand-in for the Smaato SDK's SmaatoSdk (com.smaato.sdk.core), which no reachable registry
// serves: keeps the configuration and targeting the app sets; initializing reaches no server and
// no Smaato ad comes back.
package com.smaato.sdk.core;

import android.app.Application;

public final class SmaatoSdk {
    private static Config config;
    private static String publisherId;
    private static boolean coppa;
    private static boolean gpsEnabled;
    private static Integer age;
    private static Gender gender;
    private static LatLng latLng;

    private SmaatoSdk() {
    }

    public static void init(Application application, Config value, String publisher) {
        config = value;
        publisherId = publisher;
    }

    public static void setCoppa(boolean value) {
        coppa = value;
    }

    public static void setGPSEnabled(boolean value) {
        gpsEnabled = value;
    }

    public static void setAge(Integer value) {
        age = value;
    }

    public static void setGender(Gender value) {
        gender = value;
    }

    public static void setLatLng(LatLng value) {
        latLng = value;
    }
}
