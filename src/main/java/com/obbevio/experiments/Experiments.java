/*
 * Holds the app's experiment definitions as constants, with two helpers that read them. The
 * on/off, enum-variant, integer and string experiments are built once when the class loads, all of
 * them as user experiments. They are evaluated later against an ExperimentsManager, which supplies
 * the server-assigned value or nothing, and each type of experiment turns that value into its own
 * result.
 */
package com.obbevio.experiments;

import com.obbevio.api.v1.model.Profile;
import com.obbevio.browse.ads.BrowseBoostProfileVariant;
import com.obbevio.experiments.experiment.StringExperiment;
import com.obbevio.experiments.variant.BrowsePhotosVariant;
import com.obbevio.experiments.variant.InboxSentVariant;
import com.obbevio.experiments.variant.MobileRegistrationVariant;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's experiments, each keyed by the name the server assigns variants under.
 */
public final class Experiments {
    /**
     * On/off switches. Each one is answered by calling isOn with the manager, as
     * showBoostPromotionInNavDrawer does for the nav-drawer switch.
     */
    public static final OnOffExperiment ADJUST_LOGGER = OnOffExperiment.createUserExperiment("prime_android_adjust_logger");
    public static final OnOffExperiment ADVANCE_CLICKS_IN_FRIENDS_TO_MESSAGE = OnOffExperiment.createUserExperiment("prime_android_advance_clicks_in_friends_to_message");
    public static final OnOffExperiment AD_LEAK_SINGLE_ACTIVITY = OnOffExperiment.createUserExperiment("prime_android_ad_leak_single_activity");
    public static final OnOffExperiment BACKPRESS_REDIRECT_MEETME = OnOffExperiment.createUserExperiment("prime_android_backpress_redirect_meetme");
    public static final OnOffExperiment BOOST_PROMOTION_IN_NAV_DRAWER = OnOffExperiment.createUserExperiment("prime_android_boost_promotion_in_nav_drawer");
    public static final OnOffExperiment BROWSE_BOOST_ENABLED = OnOffExperiment.createUserExperiment("prime_android_browse_boost_enabled");
    public static final OnOffExperiment DISABLE_FEED = OnOffExperiment.createUserExperiment("prime_android_disable_feed");
    public static final OnOffExperiment ENABLE_SAVED_CREDIT_CARDS = OnOffExperiment.createUserExperiment("prime_android_enable_saved_credit_cards");
    public static final OnOffExperiment ENABLE_UNIVERSAL_LIVE_INDICATOR = OnOffExperiment.createUserExperiment("prime_android_enable_universal_live_indicator");
    public static final OnOffExperiment GIFT_ONBOARDING = OnOffExperiment.createUserExperiment("prime_android_gift_onboarding");
    public static final OnOffExperiment GOLD_PAGE_COPY = OnOffExperiment.createUserExperiment("prime_android_gold_page_copy");
    public static final OnOffExperiment GPS_PERIODIC_REPORT = OnOffExperiment.createUserExperiment("prime_android_gps_periodic_report");
    public static final OnOffExperiment NO_PETS_SHOW_BROWSE = OnOffExperiment.createUserExperiment("prime_android_no_pets_show_browse");
    public static final OnOffExperiment ONE_TAP_LOGIN = OnOffExperiment.createUserExperiment("prime_android_one_tap_login");
    public static final OnOffExperiment ONLINE_STATUS_INDICATOR = OnOffExperiment.createUserExperiment("prime_android_online_status_indicator");
    public static final OnOffExperiment PROFILE_FREE_VIEWS = OnOffExperiment.createUserExperiment("prime_android_profile_free_views");
    public static final OnOffExperiment SHOW_RELATIONSHIP_STATUS = OnOffExperiment.createUserExperiment("prime_android_show_relationship_status");
    public static final OnOffExperiment TOP_TALENT = OnOffExperiment.createUserExperiment("prime_android_top_talent");
    public static final OnOffExperiment TYPING_NOTIFICATION_RECEIVE = OnOffExperiment.createUserExperiment("prime_android_typing_notification_receive");
    public static final OnOffExperiment TYPING_NOTIFICATION_SEND = OnOffExperiment.createUserExperiment("prime_android_typing_notification_send");
    public static final OnOffExperiment USE_SOCKETIO_CONVERSATION_V2 = OnOffExperiment.createUserExperiment("prime_android_use_socketio_conversation_v2");

    /**
     * Variant experiments match the assigned text against the enum's values() array. The argument
     * after the name is the fallback: OFF for three of them and SINCH for phone number
     * registration.
     */
    public static final Experiment<BrowseBoostProfileVariant> BOOST_MESSAGING_DURATION = Experiment.createUserExperiment("prime_android_boost_messaging_duration", BrowseBoostProfileVariant.OFF, BrowseBoostProfileVariant.values());
    public static final Experiment<BrowsePhotosVariant> BROWSE_PHOTOS_ENHANCEMENT = Experiment.createUserExperiment("prime_android_browse_photos_enhancement", BrowsePhotosVariant.OFF, BrowsePhotosVariant.values());
    public static final Experiment<InboxSentVariant> INBOX_SENT = Experiment.createUserExperiment("prime_android_inbox_sent", InboxSentVariant.OFF, InboxSentVariant.values());
    public static final Experiment<MobileRegistrationVariant> PHONE_NUMBER_REGISTRATION = Experiment.createUserExperiment("prime_android_phone_number_registration", MobileRegistrationVariant.SINCH, MobileRegistrationVariant.values());

    /**
     * The second argument is the default: 3 grid columns on phones, 4 on tablets, and a credits
     * minimum of 0.
     */
    public static final IntegerExperiment BROWSE_GRID_COLUMN_COUNT_PHONE = IntegerExperiment.createUserExperiment("prime_android_browse_grid_column_count_phone", 3);
    public static final IntegerExperiment BROWSE_GRID_COLUMN_COUNT_TABLET = IntegerExperiment.createUserExperiment("prime_android_browse_grid_column_count_tablet", 4);
    public static final IntegerExperiment CREDITS_NUE_MIN = IntegerExperiment.createUserExperiment("prime_android_credits_nue_min", 0);

    /**
     * The one-tap messages are read as a single text, which getConfigurableOneTapMessages splits
     * into lines.
     */
    public static final StringExperiment CONFIGURABLE_ONE_TAP_MESSAGES = StringExperiment.createUserExperiment("prime_android_configurable_one_tap_messages", "");

    /**
     * The private constructor keeps the class from being instantiated, so only its static members
     * are used.
     */
    private Experiments() {
    }

    /**
     * Whether the navigation drawer shows the boost promotion.
     */
    public static boolean showBoostPromotionInNavDrawer(ExperimentsManager experimentsManager) {
        // Delegates to the on/off switch, so the drawer follows whatever value the manager holds
        // at the moment of the call.
        return BOOST_PROMOTION_IN_NAV_DRAWER.isOn(experimentsManager);
    }

    /**
     * The one-tap messages offered in a chat with the given user: the assigned text's lines, none
     * while nothing is assigned.
     */
    public static List<String> getConfigurableOneTapMessages(Profile otherUserProfile, ExperimentsManager experimentsManager) {
        // Builds a new list on each call, so a caller can change it without affecting other
        // callers.
        List<String> messages = new ArrayList<>();
        // The assigned text is split on newline characters. For example, "Hi\n\n  Hey there "
        // gives "Hi", "" and "  Hey there "; split also drops empty strings at the end.
        for (String line : CONFIGURABLE_ONE_TAP_MESSAGES.getVariant(experimentsManager).getValue().split("\n")) {
            // Blank and whitespace-only lines are skipped and the other lines are trimmed, so the
            // example yields "Hi" and "Hey there", in the order they appear in the text.
            if (!line.trim().isEmpty()) {
                messages.add(line.trim());
            }
        }
        // A text made only of blank lines gives an empty list, which means no one-tap messages are
        // offered.
        return messages;
    }
}
