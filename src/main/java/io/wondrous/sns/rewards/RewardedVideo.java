package io.wondrous.sns.rewards;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.rewards.RewardType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Rewarded video ads served by a list of providers.
 */
public class RewardedVideo extends RewardProvider {

    /**
     * Copied from the constructor argument, so later changes to the caller's list have no effect
     * here.
     */
    public final List<Provider> providers = new ArrayList<>();

    public RewardedVideo(Context applicationContext, List<Provider> providers) {
        super(applicationContext);
        this.providers.addAll(providers);
    }

    @Override
    @NonNull
    public RewardType getType() {
        return RewardType.REWARDEDVIDEO;
    }

    @Override
    public void load(@NonNull Activity activity, @Nullable String placement) {
        // With no providers, NO_PROVIDERS is reported at once and no provider is queried.
        if (providers.isEmpty()) {
            if (getRewardListener() != null) {
                getRewardListener().onAdsUnavailable(this, AdUnavailableReason.NO_PROVIDERS);
            }
            return;
        }

        // Shared by all provider callbacks of this load, so onAdsAvailable reaches the reward
        // listener at most once, for whichever provider answers first.
        final AtomicBoolean firstAvailable = new AtomicBoolean(false);
        // Counts providers that have not yet reported unavailable. For example, with 3 providers
        // it goes 3, 2, 1, 0. Only the report that reaches 0 is forwarded, with that last
        // provider's reason. Each provider is expected to report at most once.
        final AtomicInteger numberLeft = new AtomicInteger(providers.size());

        for (Provider p : providers) {
            p.areAdsAvailable(activity, new ProviderListener() {
                @Override
                public void onAdsAvailable() {
                    if (firstAvailable.compareAndSet(false, true) && getRewardListener() != null) {
                        getRewardListener().onAdsAvailable(RewardedVideo.this);
                    }
                }

                @Override
                public void onAdsUnavailable(RewardListener.AdUnavailabilityReason reason) {
                    // Once any provider has been found available, unavailable reports are dropped
                    // so the listener never gets both outcomes.
                    if (firstAvailable.get()) {
                        return;
                    }
                    if (numberLeft.decrementAndGet() == 0) {
                        if (getRewardListener() != null) {
                            getRewardListener().onAdsUnavailable(RewardedVideo.this, AdUnavailableReason.valueOf(reason.name()));
                        }
                    }
                }

                @Override
                public void onVideoStarted() {
                    // ignore
                }

                @Override
                public void onVideoClosed() {
                    // ignore
                }

                @Override
                public void onRewardReceived(@NonNull Reward reward) {
                }
            }, placement);
        }
    }

    @Override
    public void open(@NonNull Activity activity, @Nullable String confirmationMessage, @Nullable String placement) {
        showAds(activity, confirmationMessage, placement, null, null);
    }


    @Override
    public void openForChatGift(@NonNull Activity activity, @Nullable String confirmationMessage, @Nullable String placement, @NonNull String giftId, @NonNull String giftName) {
        // confirmationMessage is passed as null, so a chat gift reward never shows the
        // confirmation toast.
        showAds(activity, null, placement, giftId, giftName);
    }

    /**
     * Unlike load(), an empty provider list is not reported here. The loop simply does nothing and
     * no listener is called.
     */
    public final void showAds(@NonNull Activity activity, @Nullable String confirmationMessage, @Nullable String placement, @Nullable String giftId, @Nullable String giftName) {
        final AtomicBoolean firstAvailable = new AtomicBoolean(false);
        final AtomicInteger numberLeft = new AtomicInteger(providers.size());

        // The toast in onRewardReceived uses this application context, taken once before any
        // callback runs.
        Context applicationContext = activity.getApplicationContext();
        for (Provider p : providers) {
            p.areAdsAvailable(activity, new ProviderListener() {
                @Override
                public void onAdsAvailable() {
                    if (firstAvailable.compareAndSet(false, true)) {
                        // Only the first provider to report available plays, and always muted.
                        // Passing this listener routes the playback events below back into this
                        // same object.
                        p.playVideo(activity, this, true, placement, giftId, giftName);
                    }
                }

                @Override
                public void onAdsUnavailable(RewardListener.AdUnavailabilityReason reason) {
                    if (firstAvailable.get()) {
                        return;
                    }
                    if (numberLeft.decrementAndGet() == 0) {
                        if (getRewardListener() != null) {
                            getRewardListener().onAdsUnavailable(RewardedVideo.this, AdUnavailableReason.valueOf(reason.name()));
                        }
                    }
                }

                @Override
                public void onVideoStarted() {
                    if (getRewardListener() != null) {
                        // Playback start is reported to the reward listener as onShown. Video
                        // close is not forwarded.
                        getRewardListener().onShown(RewardedVideo.this);
                    }
                }

                @Override
                public void onVideoClosed() {
                    // ignore
                }

                @Override
                public void onRewardReceived(@NonNull Reward reward) {
                    if (confirmationMessage != null) {
                        Toast.makeText(applicationContext, confirmationMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }, placement);
        }
    }

    @Override
    public boolean areAdsImmediatelyAvailable() {
        // A null placement is passed through to every provider.
        return areAdsImmediatelyAvailable(null);
    }

    @Override
    public boolean areAdsImmediatelyAvailable(@Nullable String placement) {
        // The result is true as soon as any provider has cached ads, and false for an empty
        // provider list.
        boolean result = false;
        for (Provider p : providers) {
            if (p.areAdsImmediatelyAvailable(placement)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public interface ProviderListener {

        /**
         * Ads are available.
         */
        void onAdsAvailable();

        /**
         * Ads are not available.
         *
         * @param reason why no ads are available
         */
        void onAdsUnavailable(RewardListener.AdUnavailabilityReason reason);

        /**
         * The video has begun playing
         */
        void onVideoStarted();

        /**
         * The video has closed.
         */
        void onVideoClosed();

        /**
         * The user has completed the video and should be rewarded.
         */
        void onRewardReceived(@NonNull Reward reward);
    }

    /**
     * Reward given for a watched video.
     */
    public static class Reward {

        /**
         * The mediator network containing the ad
         */
        public enum Mediator {
            mopub
        };

        public Reward(@NonNull Mediator mediator, int value) {

        }
    }

    /**
     * A provider of an rewarded video ad.
     */
    public interface Provider {

        /**
         * Are there ads available (either cached or refreshable).
         *
         * @param success listener told whether ads are available to display.
         */
        void areAdsAvailable(@NonNull Activity activity, @NonNull ProviderListener success, @Nullable String placement);

        /**
         * Are ads currently cached (ready to display) without waiting for a refresh
         *
         * @return true if ads are cached otherwise false if refresh required.
         */
        boolean areAdsImmediatelyAvailable(@Nullable String placement);

        /**
         * Play a video (if available).
         *
         * @param activity the current activity.
         * @param listener listener for playback events.
         * @param mute     whether the video plays muted.
         */
        void playVideo(@NonNull Activity activity, @NonNull ProviderListener listener, boolean mute, @Nullable String placement, @Nullable String giftId, @Nullable String giftName);

        /**
         * Get the estimated value from the provider.
         *
         * @return the value or null if unknown
         */
        @Nullable
        Integer rewardValue();

        /**
         * Cleanup this provider to prepare for removal.
         *
         * @param applicationContext the application context
         */
        void destroy(@NonNull Context applicationContext);
    }
}
