/*
 * Checks how the strategy adjusts the start position of inline ads for lists of different sizes.
 * Every case requests position 6 and varies only the strategy type, the item count and the
 * multiplier.
 */
package com.obbevio.ads;

import static org.junit.Assert.assertEquals;

import com.lantabex.ads.inline.InlineAdDataObserverBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStartPositionOverrideStrategyImplTest {

    /**
     * Wraps a virtual adapter of the given item count so that the strategy sees that many items,
     * then asks it for requested position 6 with the given multiplier.
     */
    private static int startPosition(AdStartPositionOverrideStrategy.StrategyType type, int items,
            int multiplier) {
        return new AdStartPositionOverrideStrategyImpl(
                new InlineAdDataObserverBridge.VirtualAdapter(items), type)
                .computeStartPosition(6, multiplier);
    }

    @Test
    public void startPositionFollowsTheItemCountBands() {
        // With two items, DEFAULT puts the start at 2, just past the last item. With five items it
        // is 3, or 5 when the multiplier is 2.
        assertEquals(2, startPosition(AdStartPositionOverrideStrategy.StrategyType.DEFAULT, 2, 1));
        assertEquals(3, startPosition(AdStartPositionOverrideStrategy.StrategyType.DEFAULT, 5, 1));
        assertEquals(5, startPosition(AdStartPositionOverrideStrategy.StrategyType.DEFAULT, 5, 2));
        // Without ads the requested position is kept once the list holds more than two items.
        assertEquals(6, startPosition(AdStartPositionOverrideStrategy.StrategyType.NONE, 5, 1));
    }
}
