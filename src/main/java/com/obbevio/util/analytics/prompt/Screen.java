/*
 * Lists the app's screens, each with the lowercase name used in analytics and, through
 * @SerializedName, in Gson JSON. Each screen gets either an activity or fragment simple name, or a
 * set of alias screens that it stands for. At class load, a static map is built from activity name
 * to screen, and resolveScreen uses it to turn a running component's name into a screen. isMatch
 * compares screens with aliases taken into account, and from looks a screen up by name.
 */
package com.obbevio.util.analytics.prompt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.obbevio.browse.BrowseFiltersFragment;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.feed.NewsfeedFragment;
import com.obbevio.feed.NewsfeedMainFragment;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.friends.request.FriendRequestsFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.invites.InviteFriendMainFragment;
import com.obbevio.luv.LuvConvertFragment;
import com.obbevio.luv.LuvMainFragment;
import com.obbevio.luv.LuvRecentFeedFragment;
import com.obbevio.meetme.MeetmeMainFragment;
import com.obbevio.meetme.game.MeetmeGameFragment;
import com.obbevio.meetme.likes.MeetmeLikesYouFragment;
import com.obbevio.meetme.matches.MeetmeMatchesFragment;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.pets.exchange.PetsExchangeFragment;
import com.obbevio.pets.list.PetsBrowseFragment;
import com.obbevio.pets.profile.PetsHomeFragment;
import com.obbevio.pets.rankings.PetsRankingsFragment;
import com.obbevio.profile.info.ProfileInfoFragment;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.pets.ProfilePetsFragment;
import com.obbevio.profile.photos.PhotosFragment;
import com.obbevio.profile.viewers.ProfileViewersFragment;
import com.obbevio.settings.TaggedSettingsActivity;
import com.obbevio.store.gold.EarnGoldFragment;
import com.obbevio.store.gold.GoldProductsFeatureFragment;
import com.obbevio.util.EnumUtils;

import java.util.HashMap;
import java.util.Locale;

public enum Screen {
    @SerializedName("home.shelf") HOME_SHELF("home.shelf", HomeActivity.class.getSimpleName()),
    /**
     * HOME is an alias constant with no activity name, so it never enters ACTIVITY_TO_SCREEN, and
     * resolveScreen returns HOME_SHELF for HomeActivity.
     */
    @SerializedName("home") HOME("home", HOME_SHELF),
    @SerializedName("profile") PROFILE("profile", ProfileMainFragment.class.getSimpleName()),
    @SerializedName("profile.feed") PROFILE_FEED("profile.feed", NewsfeedFragment.FRAGMENT_NAME),
    @SerializedName("profile_viewers") PROFILE_VIEWERS("profile_viewers", ProfileViewersFragment.class.getSimpleName()),
    @SerializedName("profile.pets") PROFILE_PETS("profile.pets", ProfilePetsFragment.class.getSimpleName()),
    @SerializedName("profile.info") PROFILE_INFO("profile.info", ProfileInfoFragment.class.getSimpleName()),
    @SerializedName("browse") BROWSE("browse", BrowseGridFragment.class.getSimpleName()),
    @SerializedName("browse.filter") BROWSE_FILTER("browse.filter", BrowseFiltersFragment.class.getSimpleName()),
    @SerializedName("friends") FRIENDS("friends", FriendsMainFragment.class.getSimpleName()),
    /**
     * Entries given a literal string instead of a class's simple name resolve only when the caller
     * passes exactly that string, so renaming the matching class does not update them.
     */
    @SerializedName("friends.all") FRIENDS_ALL("friends.all", "FriendsAllFragment"),
    @SerializedName("friends.online") FRIENDS_ONLINE("friends.online", "FriendsOnlineFragment"),
    @SerializedName("friends.requests") FRIENDS_REQUESTS("friends.requests", FriendRequestsFragment.class.getSimpleName()),
    @SerializedName("friends.top") FRIENDS_TOP("friends.top", "FriendsTopFragment"),
    @SerializedName("friends.new") FRIENDS_NEW("friends.new", "FriendsNewFragment"),
    @SerializedName("meetme") MEET_ME("meetme", MeetmeMainFragment.class.getSimpleName()),
    @SerializedName("meetme.game") MEET_ME_GAME("meetme.game", MeetmeGameFragment.class.getSimpleName()),
    @SerializedName("meetme.likes_you") MEET_ME_LIKES_YOU("meetme.likes_you", MeetmeLikesYouFragment.class.getSimpleName()),
    @SerializedName("meetme.matches") MEET_ME_MATCHES("meetme.matches", MeetmeMatchesFragment.class.getSimpleName()),
    @SerializedName("pets") PETS("pets", PetsMainFragment.class.getSimpleName()),
    @SerializedName("pets.home") PETS_HOME("pets.home", PetsHomeFragment.class.getSimpleName()),
    @SerializedName("pets.browse") PETS_BROWSE("pets.browse", PetsBrowseFragment.class.getSimpleName()),
    @SerializedName("pets.rankings") PETS_RANKINGS("pets.rankings", PetsRankingsFragment.class.getSimpleName()),
    @SerializedName("pets.gold") PETS_GOLD("pets.gold", PetsExchangeFragment.class.getSimpleName()),
    @SerializedName("newsfeed") NEWS_FEED("newsfeed", NewsfeedMainFragment.class.getSimpleName()),
    @SerializedName("newsfeed.everyone") NEWS_FEED_EVERYONE("newsfeed.everyone", "NewsfeedEveryoneFragment"),
    @SerializedName("newsfeed.friends") NEWS_FEED_FRIENDS("newsfeed.friends", "NewsfeedFriendsFragment"),
    @SerializedName("luv") LUV("luv", LuvMainFragment.class.getSimpleName()),
    @SerializedName("luv.feed") LUV_FEED("luv.feed", LuvRecentFeedFragment.class.getSimpleName()),
    @SerializedName("luv.gold") LUV_GOLD("luv.gold", LuvConvertFragment.class.getSimpleName()),
    @SerializedName("store") STORE("store", "StoreActivity"),
    @SerializedName("store.buy") STORE_BUY("store.buy", GoldProductsFeatureFragment.class.getSimpleName()),
    @SerializedName("store.earn") STORE_EARN("store.earn", EarnGoldFragment.class.getSimpleName()),
    @SerializedName("messages_default") MESSAGES_DEFAULT("messages_default", ConversationsFragment.class.getSimpleName()),
    @SerializedName("messages") MESSAGES("messages", MESSAGES_DEFAULT),
    @SerializedName("conversation") CONVERSATION("conversation", "MessagingActivity"),
    @SerializedName("photos") PHOTOS("photos", PhotosFragment.class.getSimpleName()),
    @SerializedName("settings") SETTINGS("settings", TaggedSettingsActivity.class.getSimpleName()),
    @SerializedName("invites") INVITE("invites", InviteFriendMainFragment.class.getSimpleName()),
    UNKNOWN("unknown_screen")
    ;

    /**
     * Filled once in the static block after all constants exist. When two constants share an
     * activity name, put overwrites, so the one declared later wins.
     */
    public static final HashMap<String, Screen> ACTIVITY_TO_SCREEN;
    static {
        ACTIVITY_TO_SCREEN = new HashMap<>();
        for (Screen screen : Screen.values()) {
            // Skips alias constants, whose activity name is null.
            if (screen.getActivityName() != null) {
                ACTIVITY_TO_SCREEN.put(screen.getActivityName(), screen);
            }
        }
    }

    public final String mScreenName;
    public final Screen[] mAliases;
    public final String mActivityName;

    /**
     * Delegates to the activity-name constructor, so the constant has no aliases and does have a
     * non-null activity name.
     */
    Screen(@NonNull String screenName) {
        this(screenName, "");
    }

    /**
     * Java picks this overload when the second argument is a Screen. The activity name stays null,
     * so resolveScreen can never return this constant.
     */
    Screen(@NonNull String screenName, @NonNull Screen... aliases) {
        mAliases = aliases;
        mScreenName = screenName;
        mActivityName = null;
    }

    Screen(@NonNull String screenName, @Nullable String activityName) {
        mAliases = new Screen[0];
        mScreenName = screenName;
        mActivityName = activityName;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public Screen[] getAliases() {
        return mAliases;
    }

    @Override
    public String toString() {
        // Locale.US keeps the lowercasing independent of the device locale. Every declared name is
        // already lowercase, so the text comes back unchanged.
        return mScreenName.toLowerCase(Locale.US);
    }

    /**
     * UNKNOWN is passed as the fallback value for the lookup.
     */
    public static Screen from(String name) {
        return EnumUtils.findByNameIgnoreCase(name, values(), UNKNOWN);
    }

    /**
     * One-directional: target's aliases are searched, but source's are not. isMatch(HOME_SHELF,
     * HOME) is true because HOME lists HOME_SHELF, while isMatch(HOME, HOME_SHELF) is false
     * because HOME_SHELF has no aliases. A null on either side gives false.
     */
    public static boolean isMatch(Screen source, Screen target) {
        if (source == null || target == null) {
            return false;
        }
        else if (source == target) {
            return true;
        }
        else {
            for (Screen alias : target.getAliases()) {
                if (source == alias) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The map holds no null values, so a miss, including a null activityName, is the only way to
     * reach null here, and that case returns UNKNOWN. The result is therefore never null.
     */
    @Nullable
    public static Screen resolveScreen(String activityName) {
        Screen screen = ACTIVITY_TO_SCREEN.get(activityName);
        if (screen == null) {
            return UNKNOWN;
        }
        return  screen;
    }
}
