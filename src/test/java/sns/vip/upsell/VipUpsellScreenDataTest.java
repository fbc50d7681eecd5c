/*
 * Checks how screen data derives the next upsell tier, its threshold and the percent complete from
 * a VIP status.
 */
package sns.vip.upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.inventory.VipStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class VipUpsellScreenDataTest {

    @Test
    public void progressRunsTowardsTheNextUpsellTier() {
        Map<SnsBadgeTier, Long> upsell = new HashMap<>();
        upsell.put(SnsBadgeTier.TIER_1, 100L);
        upsell.put(SnsBadgeTier.TIER_2, 400L);
        upsell.put(SnsBadgeTier.TIER_3, 900L);
        VipStatus status = new VipStatus(100L, Collections.emptyMap(), upsell, null, null);

        VipUpsellViewModel.ScreenData data = VipUpsellViewModel.ScreenData.from(SnsBadgeTier.TIER_1, status);

        assertEquals(SnsBadgeTier.TIER_2, data.getNextTier());
        assertEquals(400L, data.getNextThreshold());
        // The status's first value, 100, against the TIER_2 threshold of 400 gives 100 / 400, or
        // 25 percent.
        assertEquals(25f, data.getPercentComplete(), 0.001f);

        VipUpsellViewModel.ScreenData top = VipUpsellViewModel.ScreenData.from(SnsBadgeTier.TIER_3, status);
        // At the top tier there is no next tier, and progress is expected to read as full at 100.
        assertNull(top.getNextTier());
        assertEquals(100f, top.getPercentComplete(), 0.001f);
    }
}
