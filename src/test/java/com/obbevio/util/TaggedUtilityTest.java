/*
 * Checks TaggedUtility's IN-clause builder for three and for zero placeholders, and that an
 * activity counts as alive after setup but not once finish has been called.
 */
package com.obbevio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedUtilityTest {

    @Test
    public void inClauseHasOnePlaceholderPerArgument() {
        assertEquals(" IN (?, ?, ?)", TaggedUtility.buildInClause(3));
        // Zero arguments still yield the parentheses, with nothing inside them.
        assertEquals(" IN ()", TaggedUtility.buildInClause(0));
    }

    @Test
    public void aFinishingActivityIsNotAlive() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(TaggedUtility.isContextAlive(activity));
        activity.finish();
        assertFalse(TaggedUtility.isContextAlive(activity));
    }
}
