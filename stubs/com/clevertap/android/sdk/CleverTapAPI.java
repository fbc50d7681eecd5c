// Stand-in for the CleverTap analytics SDK's CleverTapAPI (outside library): only the members the
// app calls; it keeps one default instance per process and sends nothing. The profile properties,
// events and push token handed to it are written to its logger; the network information setting
// is kept in the instance.
package com.clevertap.android.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class CleverTapAPI {
    /** Instances by account id. */
    public static HashMap<String, CleverTapAPI> A0;

    public static CleverTapAPI defaultInstance;

    /** The application context. */
    public final Context j;

    /** The instance's config. */
    public final CleverTapInstanceConfig l = new CleverTapInstanceConfig("");

    /** Whether device network information is reported. */
    public boolean V;

    private final Logger logger = new Logger();

    public CleverTapAPI(Context context) {
        this.j = context;
    }

    /** Returns the default instance, made on first use. */
    public static synchronized CleverTapAPI j0(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new CleverTapAPI(context.getApplicationContext());
        }
        return defaultInstance;
    }

    /** The instance's logger. */
    public Logger h0() {
        return logger;
    }

    /** The storage key of this instance for the given key. */
    public String L1(String key) {
        return key + ":" + l.b;
    }

    /** Pushes the user's profile properties. */
    public void V0(Map<String, ?> properties) {
        logger.m(l.b, "Profile pushed: " + properties);
    }

    /** Pushes an event with its properties. */
    public void q1(String eventName, Map<String, ?> properties) {
        logger.m(l.b, "Event pushed: " + eventName + " " + properties);
    }

    /** Pushes an event with no properties. */
    public void p1(String eventName) {
        logger.m(l.b, "Event pushed: " + eventName);
    }

    /** Registers (or unregisters) the device's push token of the given type. */
    public void o1(Context context, String token, boolean register, PushType type) {
        logger.m(l.b, (register ? "Registered " : "Unregistered ") + type + " token " + token);
    }

    /** Hands the push token to the instance's push handling. */
    public void Q(String token) {
        logger.m(l.b, "Push token: " + token);
    }

    /** Runs the task on the caller's thread; its failure reaches the caller. */
    public void b1(Callable<?> task) throws Exception {
        task.call();
    }
}
