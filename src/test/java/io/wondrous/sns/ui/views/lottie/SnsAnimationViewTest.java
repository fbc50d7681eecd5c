/*
 * Plays animation media through an animation view and a display manager under Robolectric,
 * recording callback events as strings in a shared list. Lottie compositions come from a tiny JSON
 * string with no layers. runUntil alternates real sleeps with advancing the paused main looper
 * until enough events arrive or its attempts run out. The tests cover a two-part sequence that
 * reports a single start and end, a marker reported by the display manager as a fraction of the
 * animation, and Rive media failing right after it starts.
 */
package io.wondrous.sns.ui.views.lottie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;

import sns.anim.scene.data.AnimationMedia;
import sns.anim.scene.data.AnimationMediaSource;
import sns.anim.scene.data.LottieAnimationMedia;
import sns.anim.scene.data.RiveAnimationMedia;
import sns.anim.scene.data.SequenceAnimationMedia;
import sns.profile.view.formatter.FormattersComponentFactory;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnsAnimationViewTest {

    /** Ten frames at 30 fps, no layers. */
    private static final String JSON = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":10,\"w\":10,\"h\":10,\"layers\":[]}";

    /**
     * JUnit creates a new test instance for each method, so the list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Records only start, end, cancel and fail. The marker callbacks are no-ops here; markers are
     * checked through the display manager test instead.
     */
    private final AnimationViewCallbacks recorder = new AnimationViewCallbacks() {
        @Override
        public void onAnimationMediaStart(@NonNull SnsAnimationView view, @NonNull AnimationMedia media) {
            events.add("start");
        }

        @Override
        public void onAnimationMediaEnd(@NonNull SnsAnimationView view, @NonNull AnimationMedia media) {
            events.add("end");
        }

        @Override
        public void onAnimationMediaCancel(@NonNull SnsAnimationView view, @NonNull AnimationMedia media) {
            events.add("cancel");
        }

        @Override
        public void onAnimationMediaFail(@NonNull SnsAnimationView view, @NonNull AnimationMedia media,
                @NonNull Throwable e) {
            events.add("fail");
        }

        @Override
        public void onAnimationMarkerStart(@NonNull SnsAnimationView view, @NonNull AnimationMedia media,
                @NonNull Marker marker, float frame) {
        }

        @Override
        public void onAnimationMarkerEnd(@NonNull SnsAnimationView view, @NonNull AnimationMedia media,
                @NonNull Marker marker, float frame) {
        }
    };

    /**
     * The view is added to an activity's content view so that it is attached to a window.
     * setCallback comes last so that every event from playback is recorded.
     */
    private SnsAnimationView attachedView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        SnsAnimationView view = new SnsAnimationView(activity);
        root.addView(view);
        view.setCallback(recorder);
        return view;
    }

    /**
     * Runs at most 100 rounds of a 10 ms sleep plus 50 ms of looper time, about one real second
     * and five looper seconds. It stops early once the list reaches eventCount and does not fail
     * by itself if it never does.
     */
    private void runUntil(int eventCount) throws InterruptedException {
        // The composition is parsed on Lottie's own thread, then played frame by frame.
        for (int i = 0; i < 100 && events.size() < eventCount; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void sequencePlaysEachPartAndEndsOnce() throws InterruptedException {
        SnsAnimationView view = attachedView();

        // The second part's op changes from 10 to 12, so the two parts can be told apart by their
        // end frame.
        view.playGiftAnimation(new SequenceAnimationMedia(Arrays.asList(
                new LottieAnimationMedia(new AnimationMediaSource.Json(JSON), null, null, 0),
                new LottieAnimationMedia(new AnimationMediaSource.Json(JSON.replace("\"op\":10", "\"op\":12")), null, null, 0))));
        runUntil(2);

        // One start and one end are expected for the whole sequence, not one pair per part.
        assertEquals(Arrays.asList("start", "end"), events);
        // The second part was the last one played.
        assertEquals(12f, view.getComposition().getEndFrame(), 0.5f);
    }

    @Test
    public void displayManagerReportsAMarkerAsAFractionOfTheAnimation() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A data component whose every method returns null; the nulls passed to the constructors
        // below leave those dependencies absent as well.
        SnsDataComponent data = (SnsDataComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SnsDataComponent.class}, (p, m, a) -> null);
        SnsDiComponent component = new SnsDiComponent(new SnsAppModule(null, null, null, null, activity.getApplication()), data,
                null, null, null, FormattersComponentFactory.builder().build(), null, activity.getApplication(), null, null, null);
        // Answers lookups of that one service name with the hand-built component and passes every
        // other lookup to the activity.
        FrameLayout root = new FrameLayout(new ContextWrapper(activity) {
            @Override
            public Object getSystemService(String name) {
                return "io.wondrous.sns.di.d1".equals(name) ? component : super.getSystemService(name);
            }
        });
        activity.setContentView(root);

        // The JSON gains one marker at tm 5 with zero duration. The callback records the frame
        // value it receives as a string, which the assertion then parses back.
        new ViewAnimationsDisplayManager(root).enqueue(new LottieAnimationMedia(new AnimationMediaSource.Json(
                JSON.replace("[]}", "[],\"markers\":[{\"tm\":5,\"cm\":\"m\",\"dr\":0}]}")), null, null, 0),
                new AnimationMediaCallbacks() {
                    @Override
                    public void onFrameMarkerStart(@NonNull AnimationMedia media, @NonNull Marker marker, float frame) {
                        events.add(String.valueOf(frame));
                    }
                });
        runUntil(1);

        // The marker starts at frame 5 of 10.
        assertEquals(0.5f, Float.parseFloat(events.get(0)), 0.2f);
    }

    @Test
    public void riveMediaFails() {
        SnsAnimationView view = attachedView();

        // No looper idling or waiting happens here, so both start and fail must already be
        // recorded when playGiftAnimation returns.
        view.playGiftAnimation(RiveAnimationMedia.Companion.fromUrl("http://localhost/a.riv", null, null, 0));

        assertEquals(Arrays.asList("start", "fail"), events);
    }
}
