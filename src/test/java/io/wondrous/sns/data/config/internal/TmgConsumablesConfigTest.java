/*
 * Runs under Robolectric so the product image size can be read from a real application context. It
 * then builds the consumables config from a JSON tree and checks the categories derived from the
 * live tab order, the layout of image URLs, and how a negative multi-use maximum is read.
 */
package io.wondrous.sns.data.config.internal;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.lantabex.ads.config.ConfigUtils;

import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmgConsumablesConfigTest {

    @Test
    public void liveTabsGiveTheirCategoriesAndProductImagesSitUnderTheDeviceSizeFolder() {
        // The expected folder is read from this runtime's image size, so the assertion holds
        // whatever size the runtime resolves.
        TmgProductImageSize imageSize = new TmgProductImageSize(RuntimeEnvironment.getApplication());
        TmgConsumablesConfig config = new TmgConsumablesConfig(ConfigUtils.toConfigContainer(JsonParser.parseString(
                "{\"consumables\":{\"assetsBaseUrl\":\"https://cdn.test/consumables\",\"maxAmountMultiUse\":-2,"
                        + "\"tabs\":{\"order\":{\"live\":[\"items\",\"mystery\",\"unknown\"]}}}}")), imageSize);

        // The live tabs items and mystery map to the categories item and mystery-box, and unknown
        // adds nothing, so the set has two entries.
        assertEquals(new HashSet<>(Arrays.asList("item", "mystery-box")), config.getAllCategories());
        // An image URL is the assets base URL, then the size folder, then the file name.
        assertEquals("https://cdn.test/consumables/" + imageSize.getImageSize().sizeValue() + "/box.png",
                config.getProductUrl().requiredImageUrl("box.png"));
        // The configured maxAmountMultiUse of -2 is read as 0.
        assertEquals(0, config.getMaxAmountMultiUse());
    }
}
