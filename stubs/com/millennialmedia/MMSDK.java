// Stand-in for Millennial Media's MMSDK (com.millennialmedia), an SDK no registry serves. It
// reaches no ad server: it only keeps what it is given. Some callers use its shrunk names: the
// field d tells whether the SDK is initialized, h(enabled) turns location on or off, g(required)
// says whether GDPR consent is required, f(type, data) sets consent data and a() clears it.
package com.millennialmedia;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class MMSDK {
    public static volatile boolean d;

    private static UserData userData;
    private static AppInfo appInfo;
    private static boolean locationEnabled;
    private static boolean consentRequired;
    private static final Map<String, String> consentData = new HashMap<>();

    public static void initialize(Application application) throws MMException {
        if (application == null) {
            throw new MMException("Unable to initialize SDK, application is null");
        }
        d = true;
    }

    public static void setAppInfo(AppInfo info) throws MMException {
        appInfo = info;
    }

    public static void setUserData(UserData data) throws MMException {
        userData = data;
    }

    public static void h(boolean enabled) throws MMException {
        locationEnabled = enabled;
    }

    public static void g(boolean required) {
        consentRequired = required;
    }

    public static void f(String type, String data) {
        consentData.put(type, data);
    }

    public static void a() {
        consentData.clear();
    }
}
