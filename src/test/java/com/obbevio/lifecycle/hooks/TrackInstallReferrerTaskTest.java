/*
 * Runs the install referrer task against the real application graph and searches the app's own
 * logger for its event. It looks both at entries still held in the in-memory cache and at those
 * already moved to the log file.
 */
package com.obbevio.lifecycle.hooks;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.obbevio.TaggedApplication;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class TrackInstallReferrerTaskTest {

    @Test
    public void theReferrerGoesToTheAppsOwnLog() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        AnalyticsManager analytics = TaggedApplication.appComponent().analyticsManager();

        new TrackInstallReferrerTask("utm_source=play", RuntimeEnvironment.getApplication()).run();
        // Waits on an empty task queued after the logging work, which relies on the executor
        // running tasks in the order they were submitted.
        analytics.mExecutorService.submit(() -> { }).get();

        TaggedLogger logger = analytics.mLoggers.mTaggedLogger.get();
        List<TaggedLogEntry> entries = new ArrayList<>(logger.mLogCache.entries);
        // Drains the file queue with peek and remove until it is empty; the null check covers a
        // logger with no file.
        while (logger.mLogFile != null && logger.mLogFile.size() > 0) {
            entries.add(logger.mLogFile.peek());
            logger.mLogFile.remove();
        }
        assertTrue(entries.stream().anyMatch(e -> TrackInstallReferrerTask.EVENT.equals(e.event)
            && "utm_source=play".equals(e.parameters.get(TrackInstallReferrerTask.PARAM_REFERRER))));
    }
}
