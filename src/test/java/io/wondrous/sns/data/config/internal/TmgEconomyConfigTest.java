/*
 * Under Robolectric, builds the economy config from a JSON tree and a ConfigSource proxy that
 * returns null for every call. It checks that recharge customization reads its enabled flag and
 * turns the light and dark hex colors into ARGB ints.
 */
package io.wondrous.sns.data.config.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.lantabex.ads.config.ConfigUtils;

import io.wondrous.sns.data.config.ConfigSource;
import io.wondrous.sns.data.config.ModeColors;
import io.wondrous.sns.data.config.RechargeCustomization;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmgEconomyConfigTest {

    @Test
    public void rechargeCustomizationReadsItsSwitchAndColors() {
        // Every ConfigSource call returns null, so the asserted values come from the JSON
        // container.
        ConfigSource host = (ConfigSource) Proxy.newProxyInstance(ConfigSource.class.getClassLoader(),
                new Class<?>[]{ConfigSource.class}, (proxy, method, args) -> null);
        TmgEconomyConfig config = new TmgEconomyConfig(host, ConfigUtils.toConfigContainer(JsonParser.parseString(
                "{\"economy\":{\"rechargeCustomization\":{\"enabled\":true,"
                        + "\"lightModeColor\":\"#FF0000\",\"darkModeColor\":\"#0000FF\"}}}")));

        RechargeCustomization customization = config.getRechargeCustomization();

        assertTrue(customization.getEnabled());
        // The six-digit colors gain full alpha: #FF0000 becomes 0xFFFF0000 and #0000FF becomes
        // 0xFF0000FF.
        assertEquals(new ModeColors(0xFFFF0000, 0xFF0000FF), customization.getColors());
    }
}
