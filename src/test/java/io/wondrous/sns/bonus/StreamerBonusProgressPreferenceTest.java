/*
 * Round-trips a MonthlyBonusProgressData through StreamerBonusProgressPreference, backed by real
 * SharedPreferences. It then deletes the value and checks that reading afterwards returns zeroed
 * data rather than failing.
 */
package io.wondrous.sns.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamerBonusProgressPreferenceTest {

    @Test
    public void progressIsStoredReadBackAndDeleted() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
        StreamerBonusProgressPreference pref = new StreamerBonusProgressPreference(prefs);

        pref.set(new MonthlyBonusProgressData(5, 0.5f, 0.25f, 10f));
        assertTrue(pref.isSet());
        MonthlyBonusProgressData data = pref.get();
        assertEquals(5, data.getMonth());
        // A delta of 0 demands exact float equality; 0.5, 0.25 and 10 are exactly representable as
        // floats, so a store and read cannot drift.
        assertEquals(0.5f, data.getDiamondsProgress(), 0f);
        assertEquals(0.25f, data.getTimeProgress(), 0f);
        assertEquals(10f, data.getBonusPercentage(), 0f);

        pref.delete();
        assertFalse(pref.isSet());
        // After delete, get still returns an object, with month 0 and progress 0.
        assertEquals(0, pref.get().getMonth());
        assertEquals(0f, pref.get().getDiamondsProgress(), 0f);
    }
}
