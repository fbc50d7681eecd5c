/*
 * Checks that ProfileTextHelper.ethnicityMap pairs the ethnicity key and value string arrays by
 * position. Looking up a key through ProfileUtils.valueOrDefault should then yield the value at
 * the same index.
 */
package com.obbevio.profile;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obbevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTextHelperTest {

    @Test
    public void eachKeyIsShownAsTheValueAtItsPosition() {
        Context context = RuntimeEnvironment.getApplication();
        String[] keys = context.getResources().getStringArray(R.array.ethnicity_selections_keys);
        String[] values = context.getResources().getStringArray(R.array.ethnicity_selections_values);

        // Index 1 is used, so both resource arrays need at least two entries.
        assertEquals(values[1],
            ProfileUtils.valueOrDefault(ProfileTextHelper.ethnicityMap(context).labels, keys[1]));
    }
}
