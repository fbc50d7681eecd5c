// Stand-in for Firebase Performance's URLConnection wrapper (com.google.firebase:firebase-perf,
// not served on Maven Central): hands the connection back as is; no timings are sent anywhere.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
