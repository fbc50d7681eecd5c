// Stand-in for the Swrve SDK's background event sender (com.swrve.sdk, not served on Maven
// Central). No Swrve server is reached: the events handed over in the extras are given to the
// instance, which keeps them.
package com.swrve.sdk;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class SwrveBackgroundEventSender {

    final SwrveBase swrve;
    final Context context;

    public SwrveBackgroundEventSender(SwrveBase swrve, Context context) {
        this.swrve = swrve;
        this.context = context;
    }

    /** Sends the events listed under "swrve_wakeful_events" in [extras]. */
    public void handleSendEvents(Bundle extras) {
        List<String> events = extras.getStringArrayList("swrve_wakeful_events");
        if (events != null) {
            for (String event : events) {
                swrve.event(event, null);
            }
        }
    }
}
