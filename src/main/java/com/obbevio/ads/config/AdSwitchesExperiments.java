/*
 * Decides for each AdSwitches question whether an ad placement is on, by reading the current
 * variants of the static experiments in UserAdExperiments through the held ExperimentsManager.
 * Several inline switches share isBrowseInlineSqrEnabled, so the three browse-inline integer
 * experiments gate the feed, browse, friends, inbox, matches and photos inline ads together.
 * Nothing is cached here: each call goes back to the manager. inboxNativeHeaderScrollable also
 * needs a non-empty ID from AdIds.
 */
package com.obbevio.ads.config;

import android.text.TextUtils;

import com.obbevio.ads.config.natives.header.NativeHeaderConfigVariant;
import com.obbevio.browse.ads.BrowseViewAdsVariant;
import com.obbevio.conversations.ConversationsNativeAdsVariant;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.IntegerExperiment;
import com.obbevio.experiments.variant.FeedAdsVariant;
import com.obbevio.profile.photos.ads.GalleryAdsVariant;

public class AdSwitchesExperiments implements AdSwitches {

    public final ExperimentsManager experimentsManager;
    public final AdIds adIds;

    public AdSwitchesExperiments(ExperimentsManager experimentsManager, AdIds adIds) {
        this.experimentsManager = experimentsManager;
        this.adIds = adIds;
    }

    /**
     * Returns true only when total, start and interval are each at least 1. A value of 0 or below
     * in any one of them (say total 0) turns off every inline switch that calls this method. The
     * && chain stops reading at the first value that fails.
     */
    public final boolean isBrowseInlineSqrEnabled() {
        ExperimentsManager manager = experimentsManager;
        IntegerExperiment total = UserAdExperiments.browseInlineSqrTotal;
        IntegerExperiment start = UserAdExperiments.browseInlineSqrStart;
        IntegerExperiment interval = UserAdExperiments.browseInlineSqrInterval;

        return UserAdExperiments.getIntValue(manager, total) >= 1
               && UserAdExperiments.getIntValue(manager, start) >= 1
               && UserAdExperiments.getIntValue(manager, interval) >= 1;
    }

    @Override
    public boolean galleryHardBlock() {
        // HARD_BLOCK and ON are distinct variants, so galleryHardBlock and galleryShowInline are
        // never both true for the same reading.
        return UserAdExperiments.galleryAds.getVariant(experimentsManager) ==
               GalleryAdsVariant.HARD_BLOCK;
    }

    @Override
    public boolean galleryShowInline() {
        return UserAdExperiments.galleryAds.getVariant(experimentsManager) ==
               GalleryAdsVariant.ON;
    }

    @Override
    public boolean feedShowNative() {
        return UserAdExperiments.feedNativeAds.getVariant(experimentsManager) == FeedAdsVariant.NATIVE;
    }

    @Override
    public boolean feedShowInline() {
        // Unlike feedShowNative, the INLINE variant alone is not enough here; the shared
        // browse-inline counts must also each be at least 1.
        return isBrowseInlineSqrEnabled() &&
               UserAdExperiments.feedNativeAds.getVariant(experimentsManager) ==
               FeedAdsVariant.INLINE;
    }

    @Override
    public boolean browseShowFeedNative() {
        BrowseViewAdsVariant variant = UserAdExperiments.browseNativeAds.getVariant(experimentsManager);
        // A null variant fails at once with NullPointerException instead of being read as off.
        if (variant == null) {
            throw new NullPointerException();
        }
        return BrowseViewAdsVariant.NATIVE == variant;
    }

    @Override
    public boolean browseShowInline() {
        BrowseViewAdsVariant variant = UserAdExperiments.browseNativeAds.getVariant(experimentsManager);
        if (variant == null) {
            throw new NullPointerException();
        }
        // The variant is compared first, so the three integer experiments are only read when the
        // variant is INLINE.
        return BrowseViewAdsVariant.INLINE == variant &&
               isBrowseInlineSqrEnabled();
    }

    @Override
    public boolean friendsShowInline() {
        return isBrowseInlineSqrEnabled();
    }

    @Override
    public boolean inboxShowNative() {
        ConversationsNativeAdsVariant variant = UserAdExperiments.inboxAds.getVariant(
            experimentsManager);
        // Both NATIVE_ONLY and NATIVE_ALSO count as native, while MREC is handled by
        // inboxShowInline.
        return variant == ConversationsNativeAdsVariant.NATIVE_ONLY
               || variant == ConversationsNativeAdsVariant.NATIVE_ALSO;
    }

    @Override
    public boolean inboxShowInline() {
        ConversationsNativeAdsVariant variant = UserAdExperiments.inboxAds.getVariant(
            experimentsManager);
        return isBrowseInlineSqrEnabled() && variant.equals(ConversationsNativeAdsVariant.MREC);
    }

    @Override
    public boolean luvShowNative() {
        return UserAdExperiments.luvNativeAds.isOn(experimentsManager);
    }

    @Override
    public boolean showBanner() {
        return UserAdExperiments.singletonBanner.isOn(experimentsManager);
    }

    @Override
    public boolean matchesShowInline() {
        return isBrowseInlineSqrEnabled();
    }

    @Override
    public boolean photosShowInline() {
        return isBrowseInlineSqrEnabled();
    }

    @Override
    public boolean showNativeHeaderAd() {
        // Any design type other than OFF turns the header ad on.
        return UserAdExperiments.nativeHeaderAd.getVariant(experimentsManager).getDesignType()
               != NativeHeaderConfigVariant.DesignType.OFF;
    }

    @Override
    public boolean inboxNativeHeaderScrollable() {
        // Needs the header ad on and a scrollable header ID. TextUtils.isEmpty treats null and ""
        // alike, so either one turns this off.
        return showNativeHeaderAd() && !TextUtils.isEmpty(adIds.inboxNativeHeaderScrollableId());
    }

    @Override
    public boolean showLiveBanner() {
        return UserAdExperiments.liveBanner.isOn(experimentsManager);
    }
}
