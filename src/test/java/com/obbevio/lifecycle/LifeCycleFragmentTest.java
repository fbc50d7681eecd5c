/*
 * Tests that hooks registered through registerLifeCycleFromOnCreate follow the lifecycle of the
 * fragment that registered them. The first test adds a disposable to an RxJava start/stop hook
 * while the fragment runs and expects it disposed once the host activity stops. The second
 * registers a recording view hook on a support fragment, a support dialog fragment and a framework
 * preference fragment, and compares the view events each one heard.
 */
package com.obbevio.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.lifecycle.callbacks.ComponentViewLifeCycle;
import com.obbevio.lifecycle.hooks.RxJavaFragmentStartStopLifeCycle;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifeCycleFragmentTest {

    public static class HookedFragment extends LifeCycleFragment {
        /**
         * Assigned while registering, so the test can reach the very hook the fragment created.
         */
        RxJavaFragmentStartStopLifeCycle startStop;

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            registerLifeCycleFromOnCreate(startStop = new RxJavaFragmentStartStopLifeCycle(this), bundle);
        }
    }

    @Test
    public void registeredHookFollowsTheFragmentFromStartToStop() {
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        HookedFragment fragment = new HookedFragment();
        // commitNow runs the transaction at once, so onCreate has registered the hook and the
        // fragment has caught up with the resumed activity before the disposable is added.
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "hooked").commitNow();

        Disposable disposable = Disposable.empty();
        fragment.startStop.add(disposable);
        assertFalse(disposable.isDisposed());

        // The activity is paused and then stopped, and the test expects the disposable to be
        // disposed by the end of this step.
        controller.pause().stop();
        assertTrue(disposable.isDisposed());
    }

    /** A view hook that notes the view events it hears. */
    static ComponentViewLifeCycle viewEvents(List<String> events) {
        // Only these three callbacks are overridden, each appending its own name to the given
        // list.
        return new ComponentViewLifeCycle() {
            @Override public void onCreateView() { events.add("create"); }
            @Override public void onViewAttached() { events.add("attach"); }
            @Override public void onViewDetached() { events.add("detach"); }
        };
    }

    public static class ViewHookedFragment extends LifeCycleFragment {
        final List<String> events = new ArrayList<>();

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            registerLifeCycleFromOnCreate(viewEvents(events), bundle);
        }
    }

    public static class ViewHookedDialog extends LifeCycleDialogFragment {
        final List<String> events = new ArrayList<>();

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            registerLifeCycleFromOnCreate(viewEvents(events), bundle);
        }
    }

    public static class ViewHookedPreferences extends LifeCyclePreferenceFragment {
        final List<String> events = new ArrayList<>();

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            registerLifeCycleFromOnCreate(viewEvents(events), bundle);
        }
    }

    @Test
    public void registeredViewHookHearsTheViewCreated() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewHookedFragment fragment = new ViewHookedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "hooked").commitNow();
        ViewHookedDialog dialog = new ViewHookedDialog();
        dialog.showNow(activity.getSupportFragmentManager(), "dialog");
        ViewHookedPreferences preferences = new ViewHookedPreferences();
        // This one goes through the framework getFragmentManager rather than the support one, into
        // the content container so that it gets a view.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, preferences).commitNow();

        assertEquals(Collections.singletonList("create"), fragment.events);
        assertEquals(Collections.singletonList("create"), dialog.events);
        // All three fragments are still showing, so no detach is expected, and only the preference
        // fragment is expected to report attach after create.
        assertEquals(Arrays.asList("create", "attach"), preferences.events);
    }
}
