/*
 * Passes a recording overlay service through the generated provider of overlay activity callbacks
 * and registers every returned callback on the Robolectric application. Launching a
 * FragmentActivity then drives those callbacks. With a composite config whose two predicates both
 * accept, the service is added exactly once, with that activity's support FragmentManager. With
 * one predicate refusing, it is never added.
 */
package io.wondrous.sns.overlays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.wondrous.sns.di.SnsActivityCallbacksModule_ProvidesOverlayServicesCallbacksFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayServiceActivityCallbacksTest {

    /**
     * Records each FragmentManager passed to add. remove does nothing, so the tests observe only
     * additions.
     */
    static class RecordingService extends OverlayService {
        final List<FragmentManager> added = new ArrayList<>();

        RecordingService(OverlayConfig config) {
            super(config);
        }

        @Override
        public void add(FragmentManager fragmentManager) {
            added.add(fragmentManager);
        }

        @Override
        public void remove(FragmentManager fragmentManager) {
        }
    }

    /**
     * The factory gets a provider lambda over a one-element set. Its result is read as a set of
     * lifecycle callbacks, each registered on the application that Robolectric creates for the
     * test.
     */
    private static void register(OverlayService service) {
        Set<OverlayService> services = Collections.singleton(service);
        Set<?> callbacks = (Set<?>) new SnsActivityCallbacksModule_ProvidesOverlayServicesCallbacksFactory(() -> services).get();
        Application application = RuntimeEnvironment.getApplication();
        for (Object callback : callbacks) {
            application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callback);
        }
    }

    @Test
    public void anAllowedActivityGetsTheOverlay() {
        // Both predicates accept every activity.
        RecordingService service = new RecordingService(new OverlayCompositeConfig(activity -> true, activity -> true));
        register(service);

        // setup() moves the activity through its launch lifecycle, which fires the registered
        // callbacks.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Exactly one addition across the whole lifecycle, so the overlay is not added again at
        // later lifecycle steps.
        assertEquals(1, service.added.size());
        assertSame(activity.getSupportFragmentManager(), service.added.get(0));
    }

    @Test
    public void anActivityOneConfigRefusesGetsNoOverlay() {
        // One predicate refusing is enough to keep the overlay off the activity.
        RecordingService service = new RecordingService(new OverlayCompositeConfig(activity -> true, activity -> false));
        register(service);

        Robolectric.buildActivity(FragmentActivity.class).setup();

        assertTrue(service.added.isEmpty());
    }
}
