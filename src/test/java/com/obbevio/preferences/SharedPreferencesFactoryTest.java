/*
 * Checks that SignupUtil stores under-age entries in the factory's global preferences. The global
 * store starts empty and reports an entry after one is added, while a user's preferences gain no
 * under_age_list key.
 */
package com.obbevio.preferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obbevio.util.SignupUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesFactoryTest {

    @Test
    public void underAgeEntryIsKeptInGlobalPreferencesAndNotInAUsers() {
        SharedPreferencesFactory factory = new SharedPreferencesFactory(RuntimeEnvironment.getApplication());
        assertFalse(SignupUtil.hasUnderAgeEntries(factory.getGlobalSharedPreferences()));

        SignupUtil.addUnderAgeEntry(factory.getGlobalSharedPreferences(), "kid@example.com", "2015-01-01");

        assertTrue(SignupUtil.hasUnderAgeEntries(factory.getGlobalSharedPreferences()));
        // Uses the key name SignupUtil is expected to write; the user store for id "1" must stay
        // free of it.
        assertFalse(factory.getUserSharedPreferences("1").contains("under_age_list"));
    }
}
