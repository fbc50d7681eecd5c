package com.meetme.util.androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Flowable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LiveDataUtilsTest {

    @Test
    @SuppressWarnings("deprecation")
    public void flowableToLiveDataSubscribesWhileObserved() {
        // Flowable.just emits 1, 2, 3 and completes; LiveData keeps only the last value.
        LiveData<Integer> live = LiveDataUtils.toLiveData(Flowable.just(1, 2, 3));

        // Observing forever makes the LiveData active, which is when it subscribes.
        live.observeForever(value -> { });
        // Runs the value updates queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(3), live.getValue());
    }

    @Test
    public void liveDataToObservableFollowsTheOwnersLifecycle() {
        // An array cell lets the owner lambda return a registry that is created after it.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        // The registry holds its owner weakly: keep the owner here for the whole test.
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        // RESUMED makes the LiveData observer active at once.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        MutableLiveData<String> live = new MutableLiveData<>("a");

        TestObserver<String> observer = LiveDataUtils.toObservable(live, owner).test();
        // Idling delivers the current value "a" to the new subscriber.
        shadowOf(Looper.getMainLooper()).idle();
        live.setValue("b");
        // CREATED is below STARTED, so the observer goes inactive and "c" is never emitted.
        lifecycle[0].setCurrentState(Lifecycle.State.CREATED);
        live.setValue("c");

        observer.assertValueSequence(Arrays.asList("a", "b"));
        // Confirms that the owner still returns the same registry, now at CREATED.
        assertEquals(Lifecycle.State.CREATED, owner.getLifecycle().getCurrentState());
    }
}
