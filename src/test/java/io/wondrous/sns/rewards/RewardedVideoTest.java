/*
 * Checks how RewardedVideo walks its list of providers. Each provider built here answers
 * availability at once from a fixed flag and reports a fixed reason when it has no ads. On play,
 * it logs the placement and mute flag, then reports that the video started. The reward listener
 * logs availability and shown events to the same list, so one ordered list records both sides, and
 * each test compares it with an exact expected sequence.
 */
package io.wondrous.sns.rewards;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sns.rewards.RewardProvider;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    /**
     * Shared log appended by the providers and the listener alike; the assertions compare its full
     * order.
     */
    private final List<String> events = new ArrayList<>();

    private RewardedVideo.Provider provider(boolean available, RewardListener.AdUnavailabilityReason reason) {
        return new RewardedVideo.Provider() {
            @Override
            public void areAdsAvailable(Activity activity, RewardedVideo.ProviderListener listener, String placement) {
                // Calls back inside areAdsAvailable itself, so RewardedVideo gets each answer
                // without any looper being idled.
                if (available) {
                    listener.onAdsAvailable();
                } else {
                    listener.onAdsUnavailable(reason);
                }
            }

            @Override
            public boolean areAdsImmediatelyAvailable(String placement) {
                return available;
            }

            @Override
            public void playVideo(Activity activity, RewardedVideo.ProviderListener listener, boolean mute,
                    String placement, String giftId, String giftName) {
                events.add("play " + placement + " muted=" + mute);
                listener.onVideoStarted();
            }

            @Override
            public Integer rewardValue() {
                return null;
            }

            @Override
            public void destroy(Context applicationContext) {
            }
        };
    }

    private RewardedVideo rewardedVideo(Activity activity, RewardedVideo.Provider... providers) {
        // Providers are handed over in the order given, and the tests below rely on that order.
        RewardedVideo video = new RewardedVideo(activity.getApplicationContext(), Arrays.asList(providers));
        video.setRewardListener(new RewardListener() {
            @Override
            public void onAdsAvailable(RewardProvider provider) {
                events.add("available");
            }

            @Override
            public void onAdsUnavailable(RewardProvider provider, AdUnavailableReason reason) {
                events.add("unavailable " + reason);
            }

            @Override
            public void onShown(RewardProvider provider) {
                events.add("shown");
            }
        });
        return video;
    }

    @Test
    public void loadReportsTheLastReasonOnceWhenNoProviderHasAds() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        RewardedVideo video = rewardedVideo(activity,
                provider(false, RewardListener.AdUnavailabilityReason.RATE_LIMITED),
                provider(false, RewardListener.AdUnavailabilityReason.AD_UNIT_ID_NOT_FOUND));

        // Both providers report no ads; the log must hold a single unavailable entry with the
        // second provider's reason, so neither RATE_LIMITED nor an available event may reach the
        // listener.
        video.load(activity, "live");

        assertEquals(Arrays.asList("unavailable AD_UNIT_ID_NOT_FOUND"), events);
    }

    @Test
    public void openPlaysTheFirstAvailableProviderMuted() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        RewardedVideo video = rewardedVideo(activity,
                provider(false, RewardListener.AdUnavailabilityReason.AD_NOT_FOUND),
                provider(true, null),
                provider(true, null));

        // The first provider has no ads and the next two do; exactly one play is expected, muted,
        // followed by shown once the provider reports the video started.
        video.open(activity, null, "earnGold");

        assertEquals(Arrays.asList("play earnGold muted=true", "shown"), events);
    }
}
