// Stand-in for the InMobi SDK's InMobiSdk (com.inmobi.sdk), which no reachable registry serves:
// keeps the settings the app makes; initializing reaches no server and no InMobi ad comes back.
package com.inmobi.sdk;

import android.content.Context;
import android.location.Location;

import org.json.JSONObject;

public final class InMobiSdk {

    public enum LogLevel {
        NONE,
        DEBUG
    }

    public enum Gender {
        MALE,
        FEMALE
    }

    private static LogLevel logLevel = LogLevel.NONE;
    private static String language;
    private static int age;
    private static Gender gender;
    private static Location location;

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consentObject) {
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static void setLanguage(String value) {
        language = value;
    }

    public static void setAge(int value) {
        age = value;
    }

    public static void setGender(Gender value) {
        gender = value;
    }

    public static void setLocation(Location value) {
        location = value;
    }
}
