package b7;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import j7.h_2;

/**
 * Stand-in for the Fyber SDK's entry point, under the names the app's shrunk code uses. Starting
 * it keeps the app id, user id and security token it is given and marks the SDK started; no Fyber
 * service is reached.
 */
public final class c_2 {

    private static final Runtime RUNTIME = new Runtime();

    /** The app id the SDK is started with. */
    public final String appId;

    /** Whether the SDK has started. */
    public final AtomicBoolean c = new AtomicBoolean();

    /** The settings the SDK starts with. */
    public final Config b = new Config();

    private c_2(String appId) {
        this.appId = appId;
    }

    /** Begins the setup of the SDK for the given app id. */
    public static c_2 c(Activity activity, String appId) {
        return new c_2(appId);
    }

    /** The SDK's running state. */
    public static Runtime a() {
        return RUNTIME;
    }

    /** Starts the SDK. */
    public void b() {
        c.set(true);
        RUNTIME.d = h_2.e;
    }

    /** The settings the SDK starts with. */
    public static final class Config {
        public final Settings e = new Settings();
    }

    /** The user id ({@code e}) and security token ({@code f}). */
    public static final class Settings {
        public String e;
        public String f;
    }

    /** The SDK's start state and the executor its requests run on. */
    public static final class Runtime {
        public h_2 d = h_2.d;
        public final Executor c = Executors.newSingleThreadExecutor();
    }
}
