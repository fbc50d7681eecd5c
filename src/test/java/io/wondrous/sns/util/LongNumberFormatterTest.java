/*
 * Checks the Kotlin toSuffix function, which shortens counts with a K or M suffix, using
 * Robolectric's application context as the Context argument.
 */
package io.wondrous.sns.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LongNumberFormatterTest {

    @Test
    public void countsAreShortenedWithTheirSuffix() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("999", LongNumberFormatterKt.toSuffix(999L, context));
        assertEquals("1.5K", LongNumberFormatterKt.toSuffix(1500L, context));
        // 999,999 is 999.999K and shows as 999.9K, not 1000.0K or 1M, so the extra digits are cut
        // rather than rounded.
        assertEquals("999.9K", LongNumberFormatterKt.toSuffix(999_999L, context));
        assertEquals("2M", LongNumberFormatterKt.toSuffix(2_000_000L, context));
        // With a third argument of 0 there are no decimals: 150.555K becomes 150K, again cut
        // rather than rounded up to 151K.
        assertEquals("150K", LongNumberFormatterKt.toSuffix(150_555L, context, 0));
    }
}
