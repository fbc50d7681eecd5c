/*
 * Checks that SnsCurrencyButtonInfo builds its title by formatting a string resource with the
 * parameters held in its TextWithParams.
 */
package io.wondrous.sns.economy;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.wondrous.sns.util.TextWithParams;

@RunWith(RobolectricTestRunner.class)
public class SnsCurrencyButtonInfoTest {

    @Test
    public void titleIsFormattedWithItsParams() {
        SnsCurrencyButtonInfo info = new SnsCurrencyButtonInfo(
                new TextWithParams(sns.core.R.string.sns_x_quantity, Collections.singletonList("3")),
                SnsCurrencyButtonAction.CHALLENGES);

        // With the single parameter "3", the formatted resource must read exactly "X quantity: 3",
        // so this test is tied to the string's current text.
        assertEquals("X quantity: 3", info.getTitle(RuntimeEnvironment.getApplication()));
    }
}
