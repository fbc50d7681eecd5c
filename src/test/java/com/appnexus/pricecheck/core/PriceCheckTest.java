/*
 * Checks that initialising with a banner ad unit that has no size fails with the
 * BANNER_AD_UNIT_NO_SIZE error instead of starting.
 */
package com.appnexus.pricecheck.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PriceCheckTest {

    @Test
    public void bannerUnitWithoutSizeIsRefused() {
        BannerAdUnit unit = new BannerAdUnit("no-size");
        unit.demandSourceFilled.put(new DemandSource("some.Adapter", "bidder"), false);
        ArrayList<AdUnit> units = new ArrayList<>();
        units.add(unit);
        try {
            PriceCheck.initialize(RuntimeEnvironment.getApplication(), units);
            // fail() is reached only if initialize returns normally, so the test passes only
            // through the catch below.
            fail();
        } catch (PriceCheckException e) {
            // The error code is checked as well, so a different refusal still fails the test.
            assertEquals(PriceCheckException.PriceCheckError.BANNER_AD_UNIT_NO_SIZE, e.error);
        }
    }
}
