/*
 * Checks that SnsAppInitializer, obtained from its generated factory, asks for the set of
 * lifecycle callbacks only when init runs, and then registers those callbacks with the
 * application. A counting Provider records how often the set is built. A callback records the
 * simple class name of each created activity, so creating one Activity after init must show
 * exactly one build and one recorded name.
 */
package io.wondrous.sns.di;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class SnsAppInitializerTest {

    @Test
    public void initRegistersTheCallbacksSetOnlyWhenRun() {
        List<String> created = new ArrayList<>();
        // A one-element array lets the provider lambda increment a count that the test reads
        // afterwards.
        int[] builds = {0};
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { created.add(activity.getClass().getSimpleName()); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        };
        Provider<Set<Application.ActivityLifecycleCallbacks>> set = () -> {
            builds[0]++;
            return Collections.singleton(callbacks);
        };
        Application application = RuntimeEnvironment.getApplication();
        // Getting the initializer from the factory must not touch the set provider, so the count
        // is still 0 here.
        SnsAppInitializer initializer = (SnsAppInitializer) new SnsAppInitializer_Factory(() -> application, set).get();
        assertEquals(0, builds[0]);

        initializer.init();
        // create() fires onActivityCreated on every callback registered with the application; the
        // simple name of a plain Activity is "Activity".
        Robolectric.buildActivity(Activity.class).create();

        // One build shows the set was fetched exactly once, by init, and not again when the
        // activity was created.
        assertEquals(1, builds[0]);
        assertEquals(Collections.singletonList("Activity"), created);
    }
}
