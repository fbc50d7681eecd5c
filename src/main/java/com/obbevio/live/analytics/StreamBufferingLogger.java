package com.obbevio.live.analytics;

import android.os.SystemClock;

import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.tagged.builders.MobileActivityBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs how long the viewer waits while the stream streamId starts, buffers or reloads: logStart and
 * logEnd of one type bracket one wait, logEvent logs a plain event of the stream.
 */
public class StreamBufferingLogger {
    private static final String ITEM_ID = "live.buffering";

    public final AnalyticsManager analyticsManager;
    public final NetworkManager networkManager;
    public final Map<String, Long> startTimes = new HashMap<>();

    public String streamId;
    public String reloadType = "reload";

    public StreamBufferingLogger(AnalyticsManager analyticsManager, NetworkManager networkManager) {
        this.analyticsManager = analyticsManager;
        this.networkManager = networkManager;
    }

    public void logStart(String type) {
        startTimes.put(type, SystemClock.elapsedRealtime());
    }

    /**
     * Logs the wait begun by logStart of the same type; without one, nothing is logged.
     */
    public void logEnd(String type) {
        Long start = startTimes.remove(type);
        if (start == null) {
            return;
        }
        analyticsManager.logTagged(builder(type)
                .parameter("duration_ms", String.valueOf(SystemClock.elapsedRealtime() - start)));
    }

    public void logEvent(String event) {
        analyticsManager.logTagged(builder(event));
    }

    private MobileActivityBuilder builder(String action) {
        return new MobileActivityBuilder()
                .itemId(ITEM_ID)
                .action(action)
                .parameter("stream_id", streamId)
                .parameter("connected", String.valueOf(networkManager.isConnected()));
    }
}
