/*
 * Declares the app's ad-related user experiments as shared static constants. Each is built from a
 * string key, and many also get a fallback variant or value plus the allowed variant set. Callers
 * read them through an ExperimentsManager, as AdSwitchesExperiments does, and getIntValue unwraps
 * the integer experiments used in its numeric checks. The static block then gathers a subset into
 * allExperiments. Static initializers run top to bottom, so every constant is already built by the
 * time it is added.
 */
package com.obbevio.ads.config;

import com.obbevio.ads.AdPartnerVariant;
import com.obbevio.ads.config.backend.BackendAdIdsExperiment;
import com.obbevio.ads.config.backend.BackendAdIdsVariant;
import com.obbevio.ads.config.banner.BottomAdContainerConfigExperiment;
import com.obbevio.ads.config.hardblock.HardblockConfigExperiment;
import com.obbevio.ads.config.hardblock.HardblockConfigVariant;
import com.obbevio.ads.config.natives.header.NativeHeaderConfigExperiment;
import com.obbevio.ads.pool.config.PoolConfigExperiment;
import com.obbevio.ads.prebid.AdBiddingExperiment;
import com.obbevio.browse.ads.BrowseViewAdsVariant;
import com.obbevio.conversations.ConversationsNativeAdsVariant;
import com.obbevio.experiments.Experiment;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.IntegerExperiment;
import com.obbevio.experiments.OnOffExperiment;
import com.obbevio.experiments.experiment.GsonExperiment;
import com.obbevio.experiments.variant.ChatAdAnimationVariant;
import com.obbevio.experiments.variant.FeedAdsVariant;
import com.obbevio.experiments.variant.IntegerVariant;
import com.obbevio.experiments.variant.LiveInterstitialExperienceVariant;
import com.obbevio.experiments.variant.LiveInterstitialVariant;
import com.obbevio.experiments.variant.OnOffVariant;
import com.obbevio.profile.photos.ads.AdGalleryConfigVariant;
import com.obbevio.profile.photos.ads.AdGalleryExperiment;
import com.obbevio.profile.photos.ads.GalleryAdsVariant;

import java.util.ArrayList;
import java.util.List;

public final class UserAdExperiments {

    public static final OnOffExperiment attachMrecOnVisibility =
        OnOffExperiment.createUserExperiment("prime_android_ad_attach_mrec_on_visibility", OnOffVariant.OFF);

    /**
     * The whole AdPartnerVariant.values() array is passed alongside OFF, so a new enum constant
     * joins the set without an edit here.
     */
    public static final Experiment<AdPartnerVariant> bannerAdPartner =
        Experiment.createUserExperiment(
            "prime_android_banner_ad_partner",
            AdPartnerVariant.OFF,
            AdPartnerVariant.values());

    /**
     * bannerPadding, globalSquarePool and singletonBanner are the only on/off experiments here
     * created with ON. attachMrecOnVisibility, clearBannersOnLive, clearMrecsOnLive and
     * mrecFallback get OFF.
     */
    public static final OnOffExperiment bannerPadding =
        OnOffExperiment.createUserExperiment("prime_android_ad_banner_padding", OnOffVariant.ON);

    public static final OnOffExperiment clearBannersOnLive =
        OnOffExperiment.createUserExperiment("prime_android_ad_clear_banners_on_live", OnOffVariant.OFF);

    public static final OnOffExperiment clearMrecsOnLive =
        OnOffExperiment.createUserExperiment("prime_android_ad_clear_mrecs_on_live", OnOffVariant.OFF);

    public static final PoolConfigExperiment squarePoolConfig =
        new PoolConfigExperiment("prime_android_ad_square_pool_config");

    /**
     * Typed as the general Experiment<HardblockConfigVariant>, but built by
     * HardblockConfigExperiment from the key alone.
     */
    public static final Experiment<HardblockConfigVariant> mrecHardblock =
        new HardblockConfigExperiment("prime_android_ad_mrec_mmplay");

    public static final OnOffExperiment mrecFallback =
        OnOffExperiment.createUserExperiment("prime_android_ad_mrec_fallback", OnOffVariant.OFF);

    public static final OnOffExperiment globalSquarePool =
        OnOffExperiment.createUserExperiment("prime_android_ad_global_square_pool", OnOffVariant.ON);

    /**
     * AdSwitchesExperiments.showBanner returns exactly this experiment's isOn result.
     */
    public static final OnOffExperiment singletonBanner =
        OnOffExperiment.createUserExperiment("prime_android_ad_show_singleton_banner", OnOffVariant.ON);

    /**
     * Created from the key alone, like femaleInterstitial, luvNativeAds, inlineStrategy and
     * priceCheck. No variant is passed here, so whatever it yields without another value is set
     * inside OnOffExperiment.
     */
    public static final OnOffExperiment liveBanner =
        OnOffExperiment.createUserExperiment("prime_android_ad_live_banner");

    /**
     * showNativeHeaderAd reads this variant's design type and treats anything but OFF as on.
     */
    public static final NativeHeaderConfigExperiment nativeHeaderAd =
        new NativeHeaderConfigExperiment("prime_android_ad_native_header");

    /**
     * The hi5 and tagged ad-ID pairs differ only in key and defaults: the admob ones take
     * dfpDefault and dfpDefaults, and the mopub ones take mopubDefault and mopubDefaults.
     */
    public static final Experiment<BackendAdIdsVariant> hi5AdmobAdIds =
        new BackendAdIdsExperiment(
            "prime_android_ad_unit_control_hi5_admob",
            BackendAdIdsVariant.dfpDefault,
            BackendAdIdsVariant.dfpDefaults);

    public static final Experiment<BackendAdIdsVariant> hi5MopubAdIds =
        new BackendAdIdsExperiment(
            "prime_android_ad_unit_control_hi5_mopub",
            BackendAdIdsVariant.mopubDefault,
            BackendAdIdsVariant.mopubDefaults);

    public static final Experiment<BackendAdIdsVariant> taggedAdmobAdIds =
        new BackendAdIdsExperiment(
            "prime_android_ad_unit_control_tagged_admob",
            BackendAdIdsVariant.dfpDefault,
            BackendAdIdsVariant.dfpDefaults);

    public static final Experiment<BackendAdIdsVariant> taggedMopubAdIds =
        new BackendAdIdsExperiment(
            "prime_android_ad_unit_control_tagged_mopub",
            BackendAdIdsVariant.mopubDefault,
            BackendAdIdsVariant.mopubDefaults);

    /**
     * The bottom banner frequency, bidding and chat animation experiments each come in a plain and
     * a hi5 form. Only the hi5 forms are added to allExperiments below.
     */
    public static final BottomAdContainerConfigExperiment bottomBannerFreq =
        new BottomAdContainerConfigExperiment("prime_android_ad_bottom_banner_freq");

    public static final BottomAdContainerConfigExperiment bottomBannerFreqHi5 =
        new BottomAdContainerConfigExperiment("prime_android_ad_bottom_banner_freq_hi5");

    public static final AdBiddingExperiment adBiddingHi5 =
        new AdBiddingExperiment("prime_android_ad_bidding_hi5");

    public static final AdBiddingExperiment adBidding =
        new AdBiddingExperiment("prime_android_ad_bidding");

    public static final GsonExperiment<ChatAdAnimationVariant> chatAdAnimationHi5 =
        new ChatAdAnimationExperiment("prime_android_ad_chat_animation_json_hi5");

    public static final GsonExperiment<ChatAdAnimationVariant> chatAdAnimation =
        new ChatAdAnimationExperiment("prime_android_ad_chat_animation_json");

    /**
     * browseShowFeedNative and browseShowInline both throw NullPointerException if getVariant
     * returns null for this experiment, rather than treating it as OFF.
     */
    public static final Experiment<BrowseViewAdsVariant> browseNativeAds =
        Experiment.createUserExperiment(
            "prime_android_ad_show_browse_native",
            BrowseViewAdsVariant.OFF,
            BrowseViewAdsVariant.values());

    public static final OnOffExperiment femaleInterstitial =
        OnOffExperiment.createUserExperiment("prime_android_ad_show_female_interstitial");

    /**
     * Passes the VARIANTS constant rather than values(), so its allowed set is whatever that
     * constant holds, not simply every enum value.
     */
    public static final Experiment<LiveInterstitialVariant> liveInterstitial =
        Experiment.createUserExperiment(
            "prime_android_ad_live_interstitial",
            LiveInterstitialVariant.OFF,
            LiveInterstitialVariant.VARIANTS);

    public static final Experiment<LiveInterstitialExperienceVariant> interstitialAds =
        Experiment.createUserExperiment(
            "prime_android_ad_interstitial",
            LiveInterstitialExperienceVariant.OFF,
            LiveInterstitialExperienceVariant.values());

    /**
     * NATIVE drives feedShowNative. INLINE drives feedShowInline, but only together with the
     * browse-inline counts.
     */
    public static final Experiment<FeedAdsVariant> feedNativeAds =
        Experiment.createUserExperiment(
            "prime_android_ad_show_feed_native",
            FeedAdsVariant.OFF,
            FeedAdsVariant.values());

    /**
     * HARD_BLOCK maps to galleryHardBlock and ON to galleryShowInline. The JSON gallery settings
     * live separately in galleryAdConfig.
     */
    public static final Experiment<GalleryAdsVariant> galleryAds =
        Experiment.createUserExperiment(
            "prime_android_ad_show_gallery",
            GalleryAdsVariant.OFF,
            GalleryAdsVariant.values());

    public static final GsonExperiment<AdGalleryConfigVariant> galleryAdConfig =
        new AdGalleryExperiment("prime_android_ad_gallery_config");

    public static final OnOffExperiment luvNativeAds =
        OnOffExperiment.createUserExperiment("prime_android_ad_show_luv_native");

    /**
     * NATIVE_ONLY and NATIVE_ALSO make inboxShowNative true. MREC makes inboxShowInline true, but
     * only together with the browse-inline counts.
     */
    public static final Experiment<ConversationsNativeAdsVariant> inboxAds =
        Experiment.createUserExperiment(
            "prime_android_ad_show_inbox",
            ConversationsNativeAdsVariant.OFF,
            ConversationsNativeAdsVariant.values());

    /**
     * The start and interval fallbacks are shared IntegerVariant constants, while total passes the
     * bare int 2. With the fallbacks 2, 4 and 10 each value is at least 1, so
     * isBrowseInlineSqrEnabled is true unless the manager yields a value below 1 for one of them.
     */
    public static final IntegerVariant defaultBrowseInlineSqrStart = new IntegerVariant(4);
    public static final IntegerVariant defaultBrowseInlineSqrInterval = new IntegerVariant(10);
    public static final IntegerExperiment browseInlineSqrTotal =
        IntegerExperiment.createUserExperiment(
            "prime_android_ad_browse_inline_sqr_total",
            2);

    public static final IntegerExperiment browseInlineSqrStart =
        IntegerExperiment.createUserExperiment(
            "prime_android_ad_browse_inline_sqr_start",
            defaultBrowseInlineSqrStart);

    public static final IntegerExperiment browseInlineSqrInterval =
        IntegerExperiment.createUserExperiment(
            "prime_android_ad_browse_inline_sqr_interval",
            defaultBrowseInlineSqrInterval);

    public static final IntegerExperiment meetMeIntPeriodHours =
        IntegerExperiment.createUserExperiment("prime_android_meetme_int_period_hours", 24);

    /**
     * Read through isInlineStrategyOn, which returns this experiment's isOn result for the given
     * manager.
     */
    public static final OnOffExperiment inlineStrategy =
        OnOffExperiment.createUserExperiment("prime_android_ad_inline_strategy");

    public static final OnOffExperiment priceCheck =
        OnOffExperiment.createUserExperiment("prime_android_ad_price_check");

    /**
     * A mutable ArrayList filled only by the static block below. It must stay declared above that
     * block: static initializers run in textual order, so a list declared after it would still be
     * null when add runs.
     */
    public static final List<Experiment> allExperiments = new ArrayList<>();

    public static boolean isInlineStrategyOn(ExperimentsManager experimentsManager) {
        return inlineStrategy.isOn(experimentsManager);
    }

    /**
     * Fetches the manager's variant for the experiment and unboxes its value with intValue; for
     * example, the fallback interval variant yields 10. If getVariant or getValue returns null,
     * the chained call throws NullPointerException.
     */
    public static int getIntValue(ExperimentsManager experimentsManager, IntegerExperiment
        integerExperiment) {
        return integerExperiment.getVariant(experimentsManager).getValue().intValue();
    }

    static {
        // The order of adds sets the list order. The list is a subset: taggedAdmobAdIds,
        // taggedMopubAdIds, bottomBannerFreq, adBidding and chatAdAnimation are declared above but
        // never added, and the two IntegerVariant constants are not experiments.
        allExperiments.add(attachMrecOnVisibility);
        allExperiments.add(singletonBanner);
        allExperiments.add(bannerPadding);
        allExperiments.add(bannerAdPartner);
        allExperiments.add(clearBannersOnLive);
        allExperiments.add(clearMrecsOnLive);
        allExperiments.add(galleryAdConfig);
        allExperiments.add(globalSquarePool);
        allExperiments.add(squarePoolConfig);
        allExperiments.add(mrecHardblock);
        allExperiments.add(interstitialAds);
        allExperiments.add(liveBanner);
        allExperiments.add(liveInterstitial);
        allExperiments.add(mrecFallback);
        allExperiments.add(nativeHeaderAd);
        allExperiments.add(browseNativeAds);
        allExperiments.add(feedNativeAds);
        allExperiments.add(femaleInterstitial);
        allExperiments.add(galleryAds);
        allExperiments.add(inboxAds);
        allExperiments.add(luvNativeAds);
        allExperiments.add(browseInlineSqrInterval);
        allExperiments.add(browseInlineSqrStart);
        allExperiments.add(inlineStrategy);
        // The browse-inline integers are added apart, with inlineStrategy in between. This order
        // does not affect isBrowseInlineSqrEnabled, which reads the fields directly.
        allExperiments.add(browseInlineSqrTotal);
        allExperiments.add(meetMeIntPeriodHours);
        allExperiments.add(priceCheck);
        allExperiments.add(adBiddingHi5);
        allExperiments.add(bottomBannerFreqHi5);
        // Adds only the hi5 chat animation experiment; its plain counterpart is left out of the
        // list.
        allExperiments.add(chatAdAnimationHi5);
        allExperiments.add(hi5AdmobAdIds);
        allExperiments.add(hi5MopubAdIds);
    }
}
