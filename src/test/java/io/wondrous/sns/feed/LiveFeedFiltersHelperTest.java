/*
 * Checks that saving search filters to preferences overwrites what an earlier save stored. The
 * first save has a region of "CA"; the second has no region and different boolean choices. The
 * test reads the keys back through PreferenceHelper and through the shared preferences file it
 * writes to.
 */
package io.wondrous.sns.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.meetme.util.android.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.wondrous.sns.data.model.feed.SnsSearchFilters;

@RunWith(RobolectricTestRunner.class)
public class LiveFeedFiltersHelperTest {

    @Test
    public void savingFiltersReplacesTheEarlierLocationChoice() {
        Context context = RuntimeEnvironment.getApplication();
        LiveFeedFiltersHelper.saveFiltersToPreferences(context, new SnsSearchFilters("female", null, null, "CA",
                false, Collections.emptyList(), true, Collections.emptyList(), null));
        assertEquals("CA", PreferenceHelper.getString(context, "sns.live.filters.location.region"));

        LiveFeedFiltersHelper.saveFiltersToPreferences(context, new SnsSearchFilters(null, null, null, null,
                true, Collections.emptyList(), false, Collections.emptyList(), null));
        // PreferenceHelper's own file is opened directly so the test can tell a removed key from
        // one stored with an empty value.
        SharedPreferences prefs = context.getSharedPreferences("PreferenceHelper", Context.MODE_PRIVATE);
        assertFalse(prefs.contains("sns.live.filters.location.region"));
        assertNull(PreferenceHelper.getString(context, "sns.live.filters.gender"));
        // Each getBoolean default is the opposite of the expected value, so passing proves the
        // value was actually written.
        assertTrue(PreferenceHelper.getBoolean(context, "sns.live.filters.location.world", false));
        assertFalse(PreferenceHelper.getBoolean(context, "sns.live.filters.nearMyAge", true));
    }
}
