/*
 * Stores a list of strings under "ids" and reads it back. An element containing a comma is
 * rejected with IllegalStateException, and the stored list is left unchanged. Delete makes isSet
 * false and get an empty list.
 */
package io.wondrous.sns.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringListPreferenceTest {

    @Test
    public void listIsStoredReadBackAndDeleted() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
        StringListPreference pref = new StringListPreference(prefs, "ids");

        pref.set(Arrays.asList("a", "b"));
        assertTrue(pref.isSet());
        assertEquals(Arrays.asList("a", "b"), pref.get());

        // The stored value survives the failed set, so the comma check runs before anything is
        // written.
        assertThrows(IllegalStateException.class, () -> pref.set(Collections.singletonList("c,d")));
        assertEquals(Arrays.asList("a", "b"), pref.get());

        pref.delete();
        assertFalse(pref.isSet());
        // After delete, get returns an empty list, not null.
        assertEquals(Collections.emptyList(), pref.get());
    }
}
