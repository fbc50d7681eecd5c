// Stand-in for Google Play services' Nearby entry point (com.google.android.gms:play-services-nearby,
// not served on Maven Central). Its messages client reaches no nearby device.
package com.google.android.gms.nearby;

import android.app.Activity;

import com.google.android.gms.nearby.messages.MessagesClient;

public final class Nearby {

    private Nearby() {
    }

    public static MessagesClient getMessagesClient(Activity activity) {
        return new MessagesClient(activity);
    }
}
