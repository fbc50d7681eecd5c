/*
 * Checks that rewards wait until a given number of seconds has passed since the latest purchase,
 * and that having no purchase counts as elapsed.
 */
package io.wondrous.sns.rewards;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import io.reactivex.Maybe;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.model.PurchaseInfo;

public class RewardMenuUtilsTest {

    private static PurchaseInfoRepository latest(Maybe<PurchaseInfo> purchase) {
        // A lambda can stand for the repository here because it has one abstract method; it
        // returns the given Maybe on each call.
        return () -> purchase;
    }

    @Test
    public void rewardsWaitUntilTheTimeSinceTheLatestPurchaseHasElapsed() {
        PurchaseInfoRepository tenSecondsAgo = latest(Maybe.just(new PurchaseInfo(System.currentTimeMillis() - 10_000L)));

        // The purchase was 10 s ago: requiring 60 s gives false and requiring 5 s gives true,
        // while an empty Maybe gives true regardless of the 60 s.
        assertEquals(false, RewardMenuUtils.hasRequiredTimeSincePurchaseElapsed(60, tenSecondsAgo).blockingGet());
        assertEquals(true, RewardMenuUtils.hasRequiredTimeSincePurchaseElapsed(5, tenSecondsAgo).blockingGet());
        assertEquals(true, RewardMenuUtils.hasRequiredTimeSincePurchaseElapsed(60, latest(Maybe.empty())).blockingGet());
    }
}
