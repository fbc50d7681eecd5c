/*
 * Checks that the streamer's end-of-broadcast view model reports zero starting points when the
 * broadcast metrics carry none. All five dependencies are stubs.
 */
package io.wondrous.sns.broadcast.end.streamer;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class BroadcastEndStreamerViewModelTest {

    /** Streams never emit; the broadcast's metrics are empty. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        // Choosing the answer by return type lets one stub serve every interface. Methods with any
        // other return type get null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getReturnType() == Observable.class ? Observable.never()
                        : method.getReturnType() == BroadcastMetrics.class ? new BroadcastMetrics() : null);
    }

    /**
     * The ten-second limit fails the test instead of letting it hang if the view model waits on
     * one of the streams that never emit.
     */
    @Test(timeout = 10_000)
    public void startingPointsAreZeroWhenTheMetricsHaveNone() {
        BroadcastEndStreamerViewModel viewModel = new BroadcastEndStreamerViewModel(stub(ConfigRepository.class),
                stub(LevelRepository.class), stub(MetadataRepository.class), stub(VideoRepository.class), stub(SnsLogger.class));
        viewModel.setArguments("broadcast");

        assertEquals(0L, viewModel.getStartingStreamerPoints());
    }
}
