/*
 * Checks that ExperimentAssignmentManager keeps recording assignments after one fails. The config
 * API is a proxy that answers any method by its first argument: IOException for experiment a, and
 * a TmgExperimentInfo for any other. IO work runs on the trampoline scheduler, so calls complete
 * on the calling thread, and computation time is virtual. Recording a, letting five virtual
 * seconds pass, then recording b must yield exactly one recorded value, for b.
 */
package io.wondrous.sns.data.tmg.experiment;

import static org.junit.Assert.assertEquals;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.wondrous.sns.api.tmg.config.TmgConfigApi;
import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo;
import io.wondrous.sns.data.experiment.ExperimentInfo;
import io.wondrous.sns.logger.SnsLogger;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExperimentAssignmentManagerTest {

    @After
    public void resetSchedulers() {
        // Removes the scheduler overrides so they do not carry into other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void anAssignmentIsStillRecordedAfterAnEarlierOneFailed() {
        TestScheduler retryTime = new TestScheduler();
        // Time-based RxJava operators default to the computation scheduler, so any delay or retry
        // timing runs only when retryTime is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> retryTime);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // the server refuses experiment "a" and records any other
        TmgConfigApi api = (TmgConfigApi) Proxy.newProxyInstance(TmgConfigApi.class.getClassLoader(),
                new Class<?>[]{TmgConfigApi.class}, (p, m, args) -> "a".equals(args[0])
                        ? Single.error(new IOException("down"))
                        : Single.just(new TmgExperimentInfo((String) args[0], 1, 2)));
        SnsLogger logger = (SnsLogger) Proxy.newProxyInstance(SnsLogger.class.getClassLoader(),
                new Class<?>[]{SnsLogger.class}, (p, m, args) -> null);
        ExperimentAssignmentManager manager = new ExperimentAssignmentManager(api,
                new ExperimentAssignmentStore<>(), new ExperimentAssignmentStore<>(), logger);
        TestObserver<?> recorded = manager.observe().test();

        manager.recordExperimentAssignment(new ExperimentInfo("a", 1, 2));
        retryTime.advanceTimeBy(5, TimeUnit.SECONDS);
        manager.recordExperimentAssignment(new ExperimentInfo("b", 1, 2));

        // One value only: the failure of a emits nothing, and the success of b is still delivered.
        recorded.assertValueCount(1);
        // Each value is a kotlin Pair whose first element is compared by equals against the
        // recorded ExperimentInfo.
        assertEquals(new ExperimentInfo("b", 1, 2), ((kotlin.Pair<?, ?>) recorded.values().get(0)).getFirst());
    }
}
