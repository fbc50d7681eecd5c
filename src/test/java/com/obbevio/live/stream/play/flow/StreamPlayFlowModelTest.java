/*
 * Tests StreamPlayFlowModel against fakes. FakeStreamsRepo answers a join with the stream in
 * joinable or fails it with an ApiStreamError carrying the stream from failing. It also lists
 * every joinable stream and records each id joined or left. FakeUsersRepo returns one user for any
 * id, and NOW applies no schedulers, so the tests read results right after nextStream returns.
 * Each test builds a model from request ids, subscribes to joinStream, calls nextStream once per
 * request and checks the results and the recorded ids.
 */
package com.obbevio.live.stream.play.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.StreamSource;
import com.obbevio.api.v1.model.StreamStatus;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.error.ApiStreamError;
import com.obbevio.api.v1.response.StreamJoinResponse;
import com.obbevio.api.v1.response.StreamListResponse;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.live.stream.common.StreamPlayModel;
import com.obbevio.live.stream.play.model.AutoValue_StreamPlayRequest;
import com.obbevio.provider.ContractFacade;
import com.obbevio.rx.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class StreamPlayFlowModelTest {

    static Stream stream(String id, StreamStatus status, User broadcaster) {
        // The url and title are built from the id, so ids alone tell the streams apart.
        return Stream.builder().id(id).url("rtmp://x/" + id).status(status).broadcaster(broadcaster).title(id).build();
    }

    /** Joins succeed for the streams in joinable, fail with a stream error for the others. */
    static class FakeStreamsRepo extends StreamsRepo {
        final Map<String, Stream> joinable = new HashMap<>();
        final Map<String, Stream> failing = new HashMap<>();
        final List<String> joined = new ArrayList<>();
        final List<String> left = new ArrayList<>();

        FakeStreamsRepo() {
            // The user id and ContractFacade are real; the overridden join, streams and leave
            // never read the null arguments.
            super("42", new ContractFacade(RuntimeEnvironment.getApplication().getContentResolver(), "42"),
                null, null, "device", null, null);
        }

        @Override
        public Observable<StreamJoinResponse> join(String streamId, StreamSource streamSource) {
            // Recorded before the check, so failed joins show up in joined too.
            joined.add(streamId);
            if (failing.containsKey(streamId)) {
                return Observable.error(new ApiStreamError(400, "ended", failing.get(streamId)));
            }
            StreamJoinResponse response = new StreamJoinResponse();
            // An id in neither map still succeeds, with a null stream in the response.
            response.stream = joinable.get(streamId);
            return Observable.just(response);
        }

        @Override
        public Observable<StreamListResponse> streams(String cursor, String type, int length) {
            StreamListResponse response = new StreamListResponse();
            // Ignores cursor, type and length and returns every joinable stream. HashMap order
            // does not matter here, since no test puts more than one stream in joinable.
            response.items = new ArrayList<>(joinable.values());
            return Observable.just(response);
        }

        @Override
        public void leave(String streamId) {
            left.add(streamId);
        }
    }

    static class FakeUsersRepo extends UsersRepo {
        final User user = new User();

        FakeUsersRepo() {
            super("42", null, null, null);
        }

        @Override
        public Observable<User> user(String userId) {
            return Observable.just(user);
        }
    }

    static final com.obbevio.rx.RxScheduler NOW = new com.obbevio.rx.RxScheduler() {
        @Override
        public <T> Observable.Transformer<T, T> composeSchedulers() {
            // The identity transformer leaves every observable on the calling thread, so
            // subscriptions run synchronously.
            return o -> o;
        }
    };

    private static StreamPlayFlowModel model(FakeStreamsRepo streams, StreamSource source, String... ids) {
        List<com.obbevio.live.stream.play.model.StreamPlayRequest> requests = new ArrayList<>();
        for (String id : ids) requests.add(new AutoValue_StreamPlayRequest(id, null, null, null));
        return new StreamPlayFlowModel(requests, false, streams, new FakeUsersRepo(), NOW, source);
    }

    @Test
    public void theViewsPresenterPlaysTheRequestsTheViewWasGiven() {
        StreamPlayFlowView view = new StreamPlayFlowView(RuntimeEnvironment.getApplication(),
                Collections.singletonList(new AutoValue_StreamPlayRequest("a", null, null, null)));
        // The presenter comes from the module's factory with the same fakes and a null last
        // argument.
        view.presenterFactory = StreamPlayFlowModule.providePresenterFactory("42", new FakeStreamsRepo(),
                new FakeUsersRepo(), NOW, null);

        StreamPlayFlowPresenter presenter = (StreamPlayFlowPresenter) view.createPresenter();

        // The view's own request list reaches the model: its first nextStream is request a.
        assertEquals("a", presenter.model.nextStream().streamId());
    }

    @Test
    public void pushOpenedEndedStreamPlaysTheBroadcastersLiveStreamAndLeaveTargetsIt() {
        User broadcaster = new User();
        FakeStreamsRepo streams = new FakeStreamsRepo();
        // Both streams share one broadcaster; old fails as a replay, while live is joinable and
        // listed by streams().
        streams.failing.put("old", stream("old", StreamStatus.REPLAY, broadcaster));
        streams.joinable.put("live", stream("live", StreamStatus.LIVE, broadcaster));
        StreamPlayFlowModel model = model(streams, StreamSource.PUSH, "old");
        List<Result<StreamPlayModel>> results = new ArrayList<>();
        // Subscribing first means the results of the joins that nextStream starts are caught in
        // results.
        model.joinStream().subscribe(results::add);

        model.nextStream();
        // leave takes no id, so the assertion on left shows which stream the model treats as
        // current.
        model.leave();

        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess());
        assertEquals("live", results.get(0).data.stream.id());
        // The failed join of old is followed by a join of live, and that one successful result is
        // the only one emitted.
        assertEquals(java.util.Arrays.asList("old", "live"), streams.joined);
        assertEquals(Collections.singletonList("live"), streams.left);
    }

    @Test
    public void pushOpenedEndedStreamOfAnOfflineBroadcasterBecomesAFailureResult() {
        FakeStreamsRepo streams = new FakeStreamsRepo();
        // No stream is joinable, so streams() comes back empty and there is no live stream of this
        // broadcaster to turn to.
        streams.failing.put("old", stream("old", StreamStatus.REPLAY, new User()));
        StreamPlayFlowModel model = model(streams, StreamSource.PUSH, "old");
        List<Result<StreamPlayModel>> results = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // An error handler is passed so that an onError would be collected and checked instead of
        // being thrown by RxJava as unhandled.
        model.joinStream().subscribe(results::add, errors::add);

        model.nextStream();

        assertEquals(Collections.emptyList(), errors);
        assertEquals(1, results.size());
        // The failure arrives as a Result holding the ApiStreamError, not through onError.
        assertTrue(results.get(0).error instanceof ApiStreamError);
    }

    @Test
    public void aFailedJoinBecomesAFailureResultAndTheFlowGoesOnToTheNextRequest() {
        FakeStreamsRepo streams = new FakeStreamsRepo();
        streams.failing.put("a", stream("a", StreamStatus.REPLAY, new User()));
        streams.joinable.put("b", stream("b", StreamStatus.LIVE, new User()));
        // With the BROWSE source a failed join is reported as a failure result, and the flow
        // carries on to b.
        StreamPlayFlowModel model = model(streams, StreamSource.BROWSE, "a", "b");
        List<Result<StreamPlayModel>> results = new ArrayList<>();
        model.joinStream().subscribe(results::add);

        model.nextStream();
        model.nextStream();

        assertEquals(2, results.size());
        assertFalse(results.get(0).isSuccess());
        assertTrue(results.get(0).error instanceof ApiStreamError);
        // assertSame shows the result holds the exact Stream object the repo returned for b.
        assertSame(streams.joinable.get("b"), results.get(1).data.stream);
    }
}
