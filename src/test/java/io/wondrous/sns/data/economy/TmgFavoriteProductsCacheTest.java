/*
 * Checks the favorite-products cache with computation-scheduler time replaced by a TestScheduler.
 * The first list comes from the loading Single, and updates show up in values() at once. Writes
 * are debounced, so only the last list reaches the writer once virtual time moves on.
 */
package io.wondrous.sns.data.economy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class TmgFavoriteProductsCacheTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void loadsFromApiThenShowsUpdatesAtOnceAndWritesOnlyTheLastListAfterTheDebounce() {
        TestScheduler time = new TestScheduler();
        // Routes computation scheduling to virtual time; the After hook resets the plugins so
        // later tests get real schedulers again.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        List<List<String>> written = new ArrayList<>();
        // The first argument loads the initial list, and the second writes a list and records it.
        TmgFavoriteProductsCache cache = new TmgFavoriteProductsCache(
                Single.just(Collections.singletonList("a")),
                skus -> {
                    written.add(skus);
                    return Completable.complete();
                });

        assertEquals(Collections.singletonList("a"), cache.values().blockingFirst());

        cache.update(Collections.singletonList("b")).subscribe();
        cache.update(Arrays.asList("b", "c")).subscribe();
        // The latest update is visible at once, before any write.
        assertEquals(Arrays.asList("b", "c"), cache.values().blockingFirst());
        // Nothing is written yet because the debounce window has not passed on the virtual clock.
        assertTrue(written.isEmpty());

        // One second of virtual time closes the window, and the two quick updates produce a single
        // write of b, c.
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList(Arrays.asList("b", "c")), written);
    }
}
