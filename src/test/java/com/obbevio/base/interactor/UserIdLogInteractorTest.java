/*
 * Checks that a click logged through a forked UserIdLogInteractor reaches the tagged log cache
 * with the joined item id, the action, the target user and the signed-in user. Robolectric's
 * application supplies the shared preferences. The user id is written before AuthenticationManager
 * is built. The analytics manager runs its logging on a single-thread executor, which the test
 * drains before it reads the cache.
 */
package com.obbevio.base.interactor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.obbevio.authentication.AuthStorage;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.base.Loggers;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogCache;
import com.obbevio.util.analytics.tagged.TaggedLogEntry;
import com.obbevio.util.analytics.tagged.TaggedLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserIdLogInteractorTest {

    @Test
    public void aClickIsLoggedUnderTheForkedItemWithTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storing user id "42" in the auth_storage preferences is what later shows up as
        // entry.userId, so this write has to happen before any logging.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE)
            .edit().putString("user_id", "42").commit();
        GlobalPreferences prefs =
            new GlobalPreferences(app.getSharedPreferences("global", Context.MODE_PRIVATE));
        AuthenticationManager auth = new AuthenticationManager(app, new AuthStorage(app), prefs);
        // No log file: the entry stays in the cache.
        TaggedLogCache cache = new TaggedLogCache();
        TaggedLogger taggedLogger = new TaggedLogger(app, null, auth, null, "agent", "device", cache);
        // With one thread, the work submitted for the click runs in order, and the shutdown plus
        // awaitTermination below wait up to five seconds for it before the cache is read.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AnalyticsManager analytics = new AnalyticsManager(app, auth,
            new Loggers(app, null, new StatLogger(prefs), () -> taggedLogger), executor);

        // The base tag "friends", the fork "list" and the item "photo" join into
        // "friends.list.photo", and "7" becomes the target user id, as the asserts below check.
        new UserIdLogInteractor(analytics, "friends").fork("list").logClick("7", "photo");
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        // Exactly one entry means the click produced a single log line.
        assertEquals(1, cache.entries.size());
        TaggedLogEntry entry = cache.entries.get(0);
        assertEquals("friends.list.photo", entry.itemId);
        assertEquals("click", entry.action);
        assertEquals("7", entry.targetUserId);
        assertEquals("42", entry.userId);
    }
}
