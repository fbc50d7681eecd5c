package com.obbevio.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.lifecycle.hooks.RxJavaFragmentStartStopLifeCycle;

import io.reactivex.rxjava3.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifeCycleFragmentTest {

    public static class HookedFragment extends LifeCycleFragment {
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
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "hooked").commitNow();

        Disposable disposable = Disposable.empty();
        fragment.startStop.add(disposable);
        assertFalse(disposable.isDisposed());

        controller.pause().stop();
        assertTrue(disposable.isDisposed());
    }
}
