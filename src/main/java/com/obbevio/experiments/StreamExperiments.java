/*
 * Maps each live-video setting to a named user experiment held in a static field, with its
 * default, and turns the assigned variant into a boolean, count, text or banner list. The fields
 * are static and shared by all instances, and only the ExperimentsManager given to the constructor
 * differs. Two instances with different managers can therefore answer differently for the same
 * setting. Switches go through OnOffExperiment.isOn, and numbers and texts through
 * getVariant(...).getValue(). The interval getter adds a unit conversion and the banner getter
 * adds a JSON parse.
 */
package com.obbevio.experiments;

import com.google.gson.JsonParseException;
import com.obbevio.experiments.experiment.StringExperiment;
import com.obbevio.experiments.gson.TaggedExperimentsConverter;
import com.obbevio.experiments.model.LivePromoBanner;
import com.obbevio.experiments.variant.OnOffVariant;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The live-video switches, each read through the ExperimentsManager on every call.
 */
public class StreamExperiments {
    /**
     * Most switches default to OFF, so the feature stays off until ON is assigned. The ones
     * created with ON are Lottie animations, gifts, gift sound and feed, and they stay on unless
     * the assignment turns them off.
     */
    private static final OnOffExperiment TMG_CASHOUT_ENABLED = OnOffExperiment.createUserExperiment("prime_android_live_tmg_cashout", OnOffVariant.OFF);
    private static final OnOffExperiment SHOW_LOTTIE_ANIMATIONS = OnOffExperiment.createUserExperiment("prime_android_live_lottie_animations", OnOffVariant.ON);
    private static final OnOffExperiment VIDEOS_BANNER_ON = OnOffExperiment.createUserExperiment("prime_android_live_videos_banner", OnOffVariant.OFF);
    private static final OnOffExperiment TOP_STREAMER_ENABLED = OnOffExperiment.createUserExperiment("prime_android_live_top_streamer", OnOffVariant.OFF);
    private static final OnOffExperiment STREAMER_SEARCH_ENABLED = OnOffExperiment.createUserExperiment("prime_android_live_streamer_search", OnOffVariant.OFF);
    private static final OnOffExperiment STREAMER_PROFILE_ENABLED = OnOffExperiment.createUserExperiment("prime_android_live_streamer_profile", OnOffVariant.OFF);
    private static final OnOffExperiment STREAM_SHARING_ENABLED = OnOffExperiment.createUserExperiment("prime_android_live_stream_sharing", OnOffVariant.OFF);
    private static final OnOffExperiment PRIORITY_MESSAGES_EXP_ON = OnOffExperiment.createUserExperiment("prime_android_live_priority_messages", OnOffVariant.OFF);
    private static final OnOffExperiment LIVE_FEEDBACK_MODULE_ENABLED = OnOffExperiment.createUserExperiment("prime_android_live_feedback_module", OnOffVariant.OFF);
    private static final OnOffExperiment LIVE_FEEDBACK_MODULE_ONLY_FOR_ENGLISH = OnOffExperiment.createUserExperiment("prime_android_live_feedback_module_english_only", OnOffVariant.OFF);
    private static final OnOffExperiment GUEST_BROADCAST_ENABLED = OnOffExperiment.createUserExperiment("prime_android_live_guest_broadcast", OnOffVariant.OFF);
    private static final OnOffExperiment GIFTS_ON = OnOffExperiment.createUserExperiment("prime_android_live_gifts", OnOffVariant.ON);
    private static final OnOffExperiment GIFTS_SOUND_ON = OnOffExperiment.createUserExperiment("prime_android_live_gifts_sound", OnOffVariant.ON);
    private static final OnOffExperiment FEED_ON = OnOffExperiment.createUserExperiment("prime_android_live_feed", OnOffVariant.ON);
    private static final OnOffExperiment ADVANCED_FILTERS_ON = OnOffExperiment.createUserExperiment("prime_android_live_advanced_filters", OnOffVariant.OFF);
    private static final OnOffExperiment FAVORITE_PROMPT_ENABLED = OnOffExperiment.createUserExperiment("prime_android_live_favorite_prompt", OnOffVariant.OFF);
    private static final OnOffExperiment SHOW_TMG_INTERSTITIAL = OnOffExperiment.createUserExperiment("prime_android_live_tmg_interstitial", OnOffVariant.OFF);
    private static final OnOffExperiment INLINE_STORE_ON = OnOffExperiment.createUserExperiment("prime_android_live_inline_store", OnOffVariant.OFF);
    /**
     * Always shown and always hidden are two separate experiments, each read on its own by its
     * getter, and this class does not relate one to the other.
     */
    private static final OnOffExperiment STREAM_ADS_ALWAYS_SHOWN = OnOffExperiment.createUserExperiment("prime_android_live_stream_ads_always_shown", OnOffVariant.OFF);
    private static final OnOffExperiment STREAM_ADS_ALWAYS_HIDDEN = OnOffExperiment.createUserExperiment("prime_android_live_stream_ads_always_hidden", OnOffVariant.OFF);
    private static final OnOffExperiment GIFT_GIVERS_ON = OnOffExperiment.createUserExperiment("prime_android_live_gift_givers", OnOffVariant.OFF);
    /**
     * Each feed section reads its own large-card count key, each defaulting to 0, so one section's
     * count can be changed without the others.
     */
    private static final IntegerExperiment FEED_TRENDING_LARGE_CARD_COUNT = IntegerExperiment.createUserExperiment("prime_android_live_feed_trending_large_cards", 0);
    private static final IntegerExperiment FEED_NEW_LARGE_CARD_COUNT = IntegerExperiment.createUserExperiment("prime_android_live_feed_new_large_cards", 0);
    private static final IntegerExperiment FEED_FOLLOWING_LARGE_CARD_COUNT = IntegerExperiment.createUserExperiment("prime_android_live_feed_following_large_cards", 0);
    private static final IntegerExperiment FEED_NEARBY_LARGE_CARD_COUNT = IntegerExperiment.createUserExperiment("prime_android_live_feed_nearby_large_cards", 0);
    /**
     * Kept in hours and turned into milliseconds only by tmgInterstitialInterval, so the default
     * 24 becomes 86,400,000 ms.
     */
    private static final IntegerExperiment TMG_INTERSTITIAL_INTERVAL_HOURS = IntegerExperiment.createUserExperiment("prime_android_live_tmg_interstitial_interval_hours", 24);
    /**
     * Returned as a raw int in minutes by getAdsLiveTimeoutMin, with no conversion.
     */
    private static final IntegerExperiment ADS_LIVE_TIMEOUT_MIN = IntegerExperiment.createUserExperiment("prime_android_live_ads_timeout_min", 0);
    // The broadcaster's capture and publish frame rate; by default the 24 fps of StreamerConfig.
    private static final IntegerExperiment FPS = IntegerExperiment.createUserExperiment("prime_android_live_fps", 24);
    /**
     * The text experiments default to the empty string, and StringExperiment keeps any assigned
     * text as it is.
     */
    private static final StringExperiment TOP_STREAMER_URL = StringExperiment.createUserExperiment("prime_android_live_top_streamer_url", "");
    /**
     * Holds a JSON array that videoPromoBanners parses anew on each call, since nothing parsed is
     * kept.
     */
    private static final StringExperiment VIDEO_PROMO_BANNERS = StringExperiment.createUserExperiment("prime_android_live_video_promo_banners", "");
    private static final StringExperiment LIVE_FEEDBACK_MODULE_EMAIL = StringExperiment.createUserExperiment("prime_android_live_feedback_module_email", "");

    /**
     * The only per-instance state: every getter hands it to the shared experiment to look up this
     * manager's assignment.
     */
    private final ExperimentsManager mExperimentsManager;

    public StreamExperiments(ExperimentsManager experimentsManager) {
        mExperimentsManager = experimentsManager;
    }

    public boolean isTmgCashoutEnabled() {
        return TMG_CASHOUT_ENABLED.isOn(mExperimentsManager);
    }

    public boolean showLottieAnimations() {
        return SHOW_LOTTIE_ANIMATIONS.isOn(mExperimentsManager);
    }

    public boolean isVideosBannerOn() {
        return VIDEOS_BANNER_ON.isOn(mExperimentsManager);
    }

    public boolean isTopStreamerEnabled() {
        return TOP_STREAMER_ENABLED.isOn(mExperimentsManager);
    }

    public boolean isStreamerSearchEnabled() {
        return STREAMER_SEARCH_ENABLED.isOn(mExperimentsManager);
    }

    public boolean isStreamerProfileEnabled() {
        return STREAMER_PROFILE_ENABLED.isOn(mExperimentsManager);
    }

    public boolean isStreamSharingEnabled() {
        return STREAM_SHARING_ENABLED.isOn(mExperimentsManager);
    }

    public boolean isPriorityMessagesExpOn() {
        return PRIORITY_MESSAGES_EXP_ON.isOn(mExperimentsManager);
    }

    public boolean isLiveFeedbackModuleEnabled() {
        return LIVE_FEEDBACK_MODULE_ENABLED.isOn(mExperimentsManager);
    }

    public boolean isLiveFeedbackModuleOnlyForEnglish() {
        return LIVE_FEEDBACK_MODULE_ONLY_FOR_ENGLISH.isOn(mExperimentsManager);
    }

    public boolean isGuestBroadcastEnabled() {
        return GUEST_BROADCAST_ENABLED.isOn(mExperimentsManager);
    }

    public boolean isGiftsOn() {
        return GIFTS_ON.isOn(mExperimentsManager);
    }

    public boolean isGiftsSoundOn() {
        return GIFTS_SOUND_ON.isOn(mExperimentsManager);
    }

    public boolean isFeedOn() {
        return FEED_ON.isOn(mExperimentsManager);
    }

    public boolean isAdvancedFiltersOn() {
        return ADVANCED_FILTERS_ON.isOn(mExperimentsManager);
    }

    public boolean isFavoritePromptEnabled() {
        return FAVORITE_PROMPT_ENABLED.isOn(mExperimentsManager);
    }

    public boolean showTmgInterstitial() {
        return SHOW_TMG_INTERSTITIAL.isOn(mExperimentsManager);
    }

    /** Milliseconds that must pass after the live interstitial was shown before it is shown again. */
    public long tmgInterstitialInterval() {
        // getValue gives an Integer that is unboxed and widened to long. Even Integer.MAX_VALUE
        // hours fit in a long of milliseconds, so the conversion cannot saturate. Example: 24
        // gives 86,400,000, and 0 gives 0 ms.
        return TimeUnit.HOURS.toMillis(TMG_INTERSTITIAL_INTERVAL_HOURS.getVariant(mExperimentsManager).getValue());
    }

    public boolean isInlineStoreOn() {
        return INLINE_STORE_ON.isOn(mExperimentsManager);
    }

    public boolean streamAdsAlwaysShown() {
        return STREAM_ADS_ALWAYS_SHOWN.isOn(mExperimentsManager);
    }

    public boolean streamAdsAlwaysHidden() {
        return STREAM_ADS_ALWAYS_HIDDEN.isOn(mExperimentsManager);
    }

    public boolean isGiftGiversOn() {
        return GIFT_GIVERS_ON.isOn(mExperimentsManager);
    }

    public int feedTrendingLargeCardCount() {
        // The count is returned as assigned, with no clamping here.
        return FEED_TRENDING_LARGE_CARD_COUNT.getVariant(mExperimentsManager).getValue();
    }

    public int feedNewLargeCardCount() {
        return FEED_NEW_LARGE_CARD_COUNT.getVariant(mExperimentsManager).getValue();
    }

    public int feedFollowingLargeCardCount() {
        return FEED_FOLLOWING_LARGE_CARD_COUNT.getVariant(mExperimentsManager).getValue();
    }

    public int feedNearbyLargeCardCount() {
        return FEED_NEARBY_LARGE_CARD_COUNT.getVariant(mExperimentsManager).getValue();
    }

    public int getAdsLiveTimeoutMin() {
        return ADS_LIVE_TIMEOUT_MIN.getVariant(mExperimentsManager).getValue();
    }

    /**
     * The value is returned as assigned, with no range check here.
     */
    public int fps() {
        return FPS.getVariant(mExperimentsManager).getValue();
    }

    public String topStreamerUrl() {
        // The default is the empty string rather than null.
        return TOP_STREAMER_URL.getVariant(mExperimentsManager).getValue();
    }

    public String getLiveFeedbackModuleEmail() {
        return LIVE_FEEDBACK_MODULE_EMAIL.getVariant(mExperimentsManager).getValue();
    }

    /**
     * The promotional banners of the live screens: the experiment's value is a JSON array of them.
     * No value, or one that doesn't read, gives no banners.
     */
    public List<LivePromoBanner> videoPromoBanners() {
        String json = VIDEO_PROMO_BANNERS.getVariant(mExperimentsManager).getValue();
        try {
            // Gson fills each banner's fields by their SerializedName keys, ignores unknown keys
            // and leaves missing ones null.
            LivePromoBanner[] banners = TaggedExperimentsConverter.GSON.fromJson(json, LivePromoBanner[].class);
            // A null result from Gson becomes an empty list. Otherwise Arrays.asList wraps the
            // array as a fixed-size list, so callers cannot add or remove banners.
            return banners == null ? Collections.emptyList() : Arrays.asList(banners);
        } catch (JsonParseException e) {
            return Collections.emptyList();
        }
    }
}
