/*
 * Checks that the subtitle formatter provided by StoreGoldModule, built through its factory from a
 * bare activity, formats a gold balance with grouping separators, so 12345 becomes "Gold format:
 * 12,345".
 */
package com.obbevio.store.gold;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreGoldSubtitleFormatterTest {

    @Test
    public void goldBalanceIsShownWithGroupedDigits() {
        // get() without create(), so no lifecycle callbacks run and the activity serves only as a
        // context.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        StoreGoldInject_StoreGoldModule_ProvidesSubtitleFormatterFactory factory =
                new StoreGoldInject_StoreGoldModule_ProvidesSubtitleFormatterFactory(() -> activity);

        assertEquals("Gold format: 12,345", factory.get().format(12345L).toString());
    }
}
