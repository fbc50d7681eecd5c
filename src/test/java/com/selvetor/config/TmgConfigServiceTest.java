/*
 * Builds the config service through its Dagger component with a fake API and a logger that only
 * collects exceptions, and runs Rx I/O work on the calling thread. The first test checks that
 * config values are readable, that reading an experiment records its assignment, that a second
 * read reuses the cache, and that moving the clock past the cache age forces a reload. The second
 * checks that a failed load reaches both subscriber and logger, and that the next subscription
 * tries again.
 */
package com.selvetor.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.arch.core.util.Function;

import com.google.gson.JsonParser;
import com.meetme.util.android.Bundles;
import com.selvetor.config.di.DaggerTmgConfigComponent;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.api.tmg.config.TmgConfigApi;
import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo;
import io.wondrous.sns.api.tmg.config.request.TmgExperimentAssignmentRequest;
import io.wondrous.sns.api.tmg.config.response.ConfigWithExperiments;
import io.wondrous.sns.data.config.ConfigContainer;
import io.wondrous.sns.logger.SnsLoggedEvent;
import io.wondrous.sns.logger.SnsLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TmgConfigServiceTest {

    private final FakeConfigApi api = new FakeConfigApi();
    private final List<Throwable> exceptions = new ArrayList<>();
    private ConfigService service;

    @Before
    public void setUp() {
        // Trampoline runs io() work synchronously, so blockingFirst and test() see results without
        // waiting on another thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        service = DaggerTmgConfigComponent.builder().configApi(api).logger(new Logger()).build().service();
    }

    @After
    public void tearDown() {
        // Resetting removes the scheduler override so it cannot leak into other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void loadedConfigIsServedFromCacheUntilItExpiresAndReadingAnExperimentRecordsIt() {
        ConfigContainer container = service.getConfigContainer().blockingFirst();

        assertTrue(container.getBoolean("live.enabled", false));
        assertEquals(7, container.getInt("live.limit", 0));
        // Reading live.enabled, which the response lists as an experiment with phase 3 and variant
        // 2, records it once as name:phase:variant.
        assertEquals(Collections.singletonList("live.enabled:3:2"), api.recorded);

        assertEquals(container, service.getConfigContainer().blockingFirst());
        // loads still at one shows the second container came from the cache.
        assertEquals(1, api.loads);

        // Robolectric's clock moves one millisecond past the cache age, so the next read has to
        // call config again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(TmgConfigService.CACHE_MAX_AGE_MILLIS + 1));
        service.getConfigContainer().blockingFirst();
        assertEquals(2, api.loads);
    }

    @Test
    public void failedLoadIsReportedAndTheNextSubscriberLoadsAgain() {
        api.fail = true;
        // The fake's IllegalStateException reaches the subscriber as the error itself.
        service.getConfigContainer().test().assertError(IllegalStateException.class);
        assertEquals(1, exceptions.size());

        api.fail = false;
        service.getConfigContainer().test().assertValueCount(1);
        assertEquals(2, api.loads);
    }

    /**
     * Counts config fetches, can be switched to fail, and records each experiment assignment as
     * name:phase:variant.
     */
    private static final class FakeConfigApi implements TmgConfigApi {
        int loads;
        boolean fail;
        final List<String> recorded = new ArrayList<>();

        @Override
        public Single<ConfigWithExperiments> config() {
            // fromCallable runs its body on each subscription, so loads counts actual fetches
            // rather than calls to config.
            return Single.fromCallable(() -> {
                loads++;
                if (fail) {
                    throw new IllegalStateException("offline");
                }
                return new ConfigWithExperiments(
                        JsonParser.parseString("{\"live\":{\"enabled\":true,\"limit\":7}}").getAsJsonObject(),
                        Collections.singletonList(new TmgExperimentInfo("live.enabled", 3, 2)));
            });
        }

        @Override
        public Single<TmgExperimentInfo> recordExperimentAssignment(String experimentName, TmgExperimentAssignmentRequest request) {
            recorded.add(experimentName + ":" + request.getPhaseId() + ":" + request.getVariantId());
            return Single.just(new TmgExperimentInfo(experimentName, request.getPhaseId(), request.getVariantId()));
        }
    }

    /**
     * Non-static so trackException can add to the test's exceptions list; every other track call
     * is ignored.
     */
    private final class Logger implements SnsLogger {
        @Override
        public void track(SnsLoggedEvent event) {
        }

        @Override
        public void track(SnsLoggedEvent event, Bundle extras) {
        }

        @Override
        public void track(SnsLoggedEvent event, Function<Bundles.Builder, Bundles.Builder> injector) {
        }

        @Override
        public void track(String event, Bundle extras) {
        }

        @Override
        public void track(String event, Function<Bundles.Builder, Bundles.Builder> injector) {
        }

        @Override
        public void track(String event) {
        }

        @Override
        public void trackException(Throwable throwable) {
            exceptions.add(throwable);
        }
    }
}
