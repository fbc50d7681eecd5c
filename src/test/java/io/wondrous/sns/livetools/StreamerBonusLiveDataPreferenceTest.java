/*
 * Checks that StreamerBonusLiveDataPreference reports the stored flag and then its change when the
 * flag is written through StreamerBonusPreference on the same SharedPreferences file.
 */
package io.wondrous.sns.livetools;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamerBonusLiveDataPreferenceTest {

    @Test
    public void observersSeeTheStoredFlagChange() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("bonus", Context.MODE_PRIVATE);
        StreamerBonusLiveDataPreference liveData = new StreamerBonusLiveDataPreference(prefs);
        List<Boolean> seen = new ArrayList<>();
        // observeForever delivers the current value at once, which is true for a fresh file,
        // before any change.
        liveData.observeForever(seen::add);

        // The write goes through a separate object, so the live data can only see it by listening
        // to the shared preferences.
        new StreamerBonusPreference(prefs).set(false);

        List<Boolean> expected = new ArrayList<>();
        expected.add(true);
        expected.add(false);
        assertEquals(expected, seen);
    }
}
