/*
 * Builds the live config from a JSON tree, proxies for its other dependencies and a real
 * converter. It then checks the guest-streaming display list and the live-bonus settings read from
 * that config. The display names are given in mixed case and include one name, tiny, that does not
 * appear in the result.
 */
package io.wondrous.sns.data.config.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lantabex.ads.config.ConfigUtils;
import com.meetme.util.time.SnsClock;

import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;
import io.wondrous.sns.api.tmg.web.TmgWebApi;
import io.wondrous.sns.data.config.ConfigSource;
import io.wondrous.sns.data.config.LiveBonusConfig;
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;

public class TmgLiveConfigTest {

    /**
     * Proxy returning FALSE for boolean methods and null otherwise, so a boolean-returning call on
     * these dependencies does not fail while unboxing a null.
     */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null));
    }

    @Test
    public void guestDisplaysAndLiveBonusAreReadFromTheLiveConfig() {
        TmgConverter converter = new TmgConverter(unused(SnsLogger.class), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), new SnsClock(), unused(ProductUrl.class));
        // Only the JSON container and the converter supply the asserted values; the other
        // dependencies answer null or false.
        TmgLiveConfig config = new TmgLiveConfig(unused(ConfigSource.class), unused(TmgEconomyConfig.class),
                unused(TmgWebApi.class), ConfigUtils.toConfigContainer(JsonParser.parseString(
                "{\"live\":{\"guestStreaming\":{\"enabled\":true,\"enabledDisplays\":[\"Large\",\"tiny\",\"small\"]},"
                        + "\"liveBonus\":{\"enabled\":true,\"name\":\"bonus-1\"}}}")),
                converter, new TmgDpiResolver(null));

        // Large and small map to LARGE and SMALL despite their different casing, and tiny produces
        // no entry.
        assertEquals(Arrays.asList(GuestDisplay.LARGE, GuestDisplay.SMALL),
                config.getGuestStreamingConfig().getEnabledDisplays());
        // The liveBonus block supplies both the enabled flag and the name.
        LiveBonusConfig liveBonus = config.getLiveBonus();
        assertTrue(liveBonus.getEnabled());
        assertEquals("bonus-1", liveBonus.getName());
    }
}
