/*
 * Exercises how the guest view model ends a pending guest request, using a proxy repository that
 * records each id it is asked to end. The io scheduler is replaced before each test and restored
 * after it. The main looper is idled before the assertions so that posted work has run.
 */
package io.wondrous.sns.broadcast.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.VideoGuestRepository;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuestViewModelTest {

    /** The guest broadcast ids the fake repository was asked to end. */
    private final List<String> ended = new ArrayList<>();
    private GuestViewModel viewModel;

    @Before
    public void setUp() {
        // Work the view model schedules on the io scheduler then runs on the calling thread, so
        // ended is filled before the assertions read it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        VideoGuestRepository repository = (VideoGuestRepository) Proxy.newProxyInstance(
                VideoGuestRepository.class.getClassLoader(), new Class<?>[]{VideoGuestRepository.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("endGuestBroadcast")) {
                        ended.add((String) args[0]);
                        return Single.just(request((String) args[0]));
                    }
                    // Any repository method other than endGuestBroadcast throws with its name.
                    throw new UnsupportedOperationException(method.getName());
                });
        viewModel = new GuestViewModel(repository);
    }

    @After
    public void tearDown() {
        // Puts back the default schedulers so the trampoline override does not carry over into
        // other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void terminatingEndsThePendingRequestOnce() {
        // A request on its own ends nothing. The two terminate calls that follow must end g1
        // exactly once and clear the pending request to null.
        viewModel.onGuestRequested(request("g1"));
        assertEquals(0, ended.size());

        viewModel.terminatePendingRequest(true);
        viewModel.terminatePendingRequest(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("g1"), ended);
        assertNull(viewModel.getPendingRequest().getValue());
    }

    @Test
    public void aRequestArrivingAfterATerminateWasNeededIsEndedButNotAStartedBroadcast() {
        // Flagging that a terminate is needed before any request makes the next request end at
        // once, with no terminate call.
        viewModel.setTerminateRequestNeeded();
        viewModel.onGuestRequested(request("g1"));
        assertEquals(List.of("g1"), ended);

        // For g2, a terminate with false and then the viewer starting to broadcast make it the
        // guest broadcast. The later terminate with true is expected to end nothing.
        viewModel.onGuestRequested(request("g2"));
        viewModel.terminatePendingRequest(false);
        viewModel.onViewerStartBroadcasting();
        viewModel.terminatePendingRequest(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("g1"), ended);
        assertEquals("g2", viewModel.getGuestBroadcast().getValue().getObjectId());
    }

    /**
     * Guest broadcast proxy whose only non-null answer is its object id.
     */
    private static SnsVideoGuestBroadcast request(String id) {
        return (SnsVideoGuestBroadcast) Proxy.newProxyInstance(SnsVideoGuestBroadcast.class.getClassLoader(),
                new Class<?>[]{SnsVideoGuestBroadcast.class},
                (proxy, method, args) -> method.getName().equals("getObjectId") ? id : null);
    }
}
