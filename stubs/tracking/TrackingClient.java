// Stand-in for an ad SDK's install-tracking client (package tracking), which no registry serves.
// It reaches no tracking server: events wait until the device id is known, then are marked sent.
package tracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TrackingClient {
    public static Context context;

    public static volatile String deviceId;

    public final Executor executor = Executors.newSingleThreadExecutor();

    final List<String> pendingEvents = new ArrayList<>();

    final List<String> sentEvents = new ArrayList<>();

    public TrackingClient(Context context) {
        TrackingClient.context = context.getApplicationContext();
    }
}
