/*
 * Parses a JSON variant of the bottom banner experiment and checks that fields and groups left out
 * of the JSON are filled in from what is present.
 */
package com.obbevio.ads.config.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obbevio.ads.config.UserAdExperiments;

import org.junit.Test;

public class BottomAdContainerConfigExperimentTest {

    @Test
    public void configReadFromTheExperimentFillsLeftOutGroupsFromTheRestOfTheApp() {
        BottomAdContainerConfig config = UserAdExperiments.bottomBannerFreqHi5.parseVariant(
                "{\"bannerCacheSize\":3,\"restOfTheApp\":{\"sequence\":\"bbn\",\"native\":{\"duration\":10}}}")
                .getValue();

        // bannerCacheSize comes straight from the top-level field of the JSON.
        assertEquals(3, config.bannerCacheSize());
        assertEquals("bbn", config.restOfTheApp().sequenceConfig());
        assertEquals(10, config.restOfTheApp().nativeConfig().duration());
        // amazonDuration is absent from the JSON and is expected to take the native duration, 10.
        assertEquals(10, config.restOfTheApp().nativeConfig().amazonDuration());
        // The chat group is missing, so it is expected to equal restOfTheApp.
        assertEquals(config.restOfTheApp(), config.chat());
        // an unreadable value falls back to the default variant
        assertSame(BottomAdContainerConfigVariant.DEFAULT,
                UserAdExperiments.bottomBannerFreqHi5.parseVariant("[1]"));
    }
}
