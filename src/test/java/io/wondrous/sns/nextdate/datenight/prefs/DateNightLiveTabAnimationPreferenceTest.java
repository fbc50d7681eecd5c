/*
 * Round-trips a tab-animation info through SharedPreferences with the preference class. With
 * nothing stored it returns a default-constructed info. A stored value can be read back by a
 * second instance over the same preferences. Setting null clears it back to the default. The
 * update observable emits once per set.
 */
package io.wondrous.sns.nextdate.datenight.prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateNightLiveTabAnimationPreferenceTest {

    @Test
    public void infoIsStoredAsJsonReadBackAndClearedByNull() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
        DateNightLiveTabAnimationPreference pref = new DateNightLiveTabAnimationPreference(prefs);
        // It subscribes before any set, and the assertion lists only two values, so the observable
        // emits no initial value on subscription.
        TestObserver<DateNightTabAnimationInfo> updates = pref.getUpdateObservable().test();
        DateNightTabAnimationInfo info = new DateNightTabAnimationInfo(1234L, true, false);

        assertEquals(new DateNightTabAnimationInfo(), pref.get());

        pref.set(info);
        // A second preference instance over the same preferences reads the value, so set writes to
        // storage and not just to memory.
        assertEquals(info, new DateNightLiveTabAnimationPreference(prefs).get());

        pref.set(null);
        assertEquals(new DateNightTabAnimationInfo(), pref.get());
        // set(null) publishes a default-constructed info rather than null, which an RxJava 2
        // stream cannot carry.
        updates.assertValues(info, new DateNightTabAnimationInfo());
    }
}
