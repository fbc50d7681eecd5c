/*
 * Builds a report-broadcaster mapper on a real use case whose video and config repositories are
 * dynamic proxies, then runs one report through it. The video proxy records the broadcast id it
 * was handed and answers with a Single chosen per test. A successful report must emit the server's
 * boolean. A failed one must complete with no values rather than surface the error.
 */
package io.wondrous.sns.miniprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.wondrous.sns.broadcast.ReportBroadcasterUseCase;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.Profile;
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData;

public class ReportBroadcasterMapperTest {

    /**
     * Filled by the video proxy with the first argument of each reportBroadcaster call. JUnit
     * builds a new test instance per method, so each test starts with an empty list.
     */
    private final List<Object> reportedBroadcastIds = new ArrayList<>();

    /**
     * The video proxy answers only reportBroadcaster, with the given Single, and returns null for
     * every other method. The config proxy returns null for every method.
     */
    private ReportBroadcasterMapper mapper(Single<Boolean> answer) {
        VideoRepository videos = (VideoRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VideoRepository.class}, (p, m, args) -> {
                    if (!"reportBroadcaster".equals(m.getName())) return null;
                    reportedBroadcastIds.add(args[0]);
                    return answer;
                });
        ConfigRepository config = (ConfigRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ConfigRepository.class}, (p, m, args) -> null);
        return new ReportBroadcasterMapper(new ReportBroadcasterUseCase(config, videos));
    }

    /**
     * The report should carry the broadcast id "b1" as the first argument of the repository call.
     */
    private final ReportBroadcastData data = new ReportBroadcastData("b1", new Profile("42", "tagged"), "feed");

    @Test
    public void reportGoesToTheBroadcastAndEmitsTheServersAnswer() {
        // Observable.wrap adapts whatever source the mapper returns, and blockingFirst waits for
        // its first value, which the cast turns into a Boolean.
        Boolean answer = Observable.wrap(mapper(Single.just(true)).invoke(data)).cast(Boolean.class).blockingFirst();

        assertTrue(answer);
        assertEquals("b1", reportedBroadcastIds.get(0));
    }

    @Test
    public void failedReportEmitsNothing() {
        // toList collects values until completion. blockingGet would rethrow an error, so an empty
        // list shows the failure was dropped and the stream completed normally.
        List<?> emitted = Observable.wrap(mapper(Single.error(new RuntimeException("offline"))).invoke(data))
                .toList().blockingGet();

        assertTrue(emitted.isEmpty());
    }
}
