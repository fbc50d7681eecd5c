// Stand-in for Millennial Media's MMSDK (com.millennialmedia), an SDK no registry serves. It
// reaches no ad server: it only keeps what it is given. isInitialized() tells whether the SDK
// is initialized, setLocationEnabled turns location on or off, setConsentRequired says whether
// GDPR consent is required, setConsentData sets consent data and clearConsentData clears it.
package com.millennialmedia;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class MMSDK {
    private static volatile boolean initialized;

    private static UserData userData;
    private static AppInfo appInfo;
    private static boolean locationEnabled;
    private static boolean consentRequired;
    private static final Map<String, String> consentData = new HashMap<>();

    public static void initialize(Application application) throws MMException {
        if (application == null) {
            throw new MMException("Unable to initialize SDK, application is null");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setAppInfo(AppInfo info) throws MMException {
        appInfo = info;
    }

    public static void setUserData(UserData data) throws MMException {
        userData = data;
    }

    public static void setLocationEnabled(boolean enabled) throws MMException {
        locationEnabled = enabled;
    }

    public static void setConsentRequired(boolean required) {
        consentRequired = required;
    }

    public static void setConsentData(String type, String data) {
        consentData.put(type, data);
    }

    public static void clearConsentData() {
        consentData.clear();
    }
}
