/*
 * Gson fills this holder from a privacy settings answer: two string privacy levels and twelve
 * boolean notification switches, each read by its own getter. The class never sets a field itself,
 * so a key missing from the JSON leaves its string null or its boolean false, which reads as a
 * switched-off notification.
 */
package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * The user's privacy settings and, under their server keys, which notifications the user gets.
 */
public class PrivacySettingsGetResponse {
    /**
     * Both privacy values are kept as the server's raw strings. No allowed set is checked here, so
     * callers must handle unknown values and null.
     */
    @SerializedName("profile_setting")
    private String mProfilePrivacy;

    @SerializedName("contact_setting")
    private String mContactPrivacy;

    @SerializedName("message")
    private boolean mShowMessagesNotification;

    /**
     * The JSON keys and the getter names differ. friend_request feeds
     * showNewFriendRequestNotification, while new_friend feeds
     * showFriendRequestAcceptedNotification; match on the key when adding or renaming one.
     */
    @SerializedName("friend_request")
    private boolean mShowNewFriendRequestNotification;

    @SerializedName("new_friend")
    private boolean mShowFriendRequestAcceptedNotification;

    @SerializedName("meet_me")
    private boolean mShowMeetmeMatchNotification;

    @SerializedName("meet_me_yes")
    private boolean mShowMeetmeInterestedNotification;

    /**
     * pets_bought_pet feeds showBuysYourPetNotification and pets_bought_you feeds
     * showBoughtYouNotification; the pairing is easy to swap by mistake.
     */
    @SerializedName("pets_bought_pet")
    private boolean mShowBuysYourPetNotification;

    @SerializedName("pets_bought_you")
    private boolean mShowBoughtYouNotification;

    @SerializedName("luv")
    private boolean mShowLuvNotification;

    @SerializedName("profile_viewers")
    private boolean mShowViewersNotification;

    @SerializedName("stream_broadcast")
    private boolean mShowBroadcastingStartedNotification;

    /**
     * Unlike its neighbours, this getter has no show prefix: videoCallReceivedNotification reads
     * private_call, and nextDateStarted reads tmg_next_date.
     */
    @SerializedName("private_call")
    private boolean mVideoCallReceivedNotification;

    @SerializedName("tmg_next_date")
    private boolean mNextDateStarted;

    /**
     * Returns null when the answer lacked profile_setting; getContactPrivacy behaves the same for
     * contact_setting.
     */
    public String getProfilePrivacy() {
        return mProfilePrivacy;
    }

    public String getContactPrivacy() {
        return mContactPrivacy;
    }

    public boolean showMessagesNotification() {
        return mShowMessagesNotification;
    }

    public boolean showNewFriendRequestNotification() {
        return mShowNewFriendRequestNotification;
    }

    public boolean showFriendRequestAcceptedNotification() {
        return mShowFriendRequestAcceptedNotification;
    }

    public boolean showMeetmeMatchNotification() {
        return mShowMeetmeMatchNotification;
    }

    public boolean showMeetmeInterestedNotification() {
        return mShowMeetmeInterestedNotification;
    }

    public boolean showBuysYourPetNotification() {
        return mShowBuysYourPetNotification;
    }

    public boolean showBoughtYouNotification() {
        return mShowBoughtYouNotification;
    }

    public boolean showLuvNotification() {
        return mShowLuvNotification;
    }

    public boolean showViewersNotification() {
        return mShowViewersNotification;
    }

    public boolean showBroadcastingStartedNotification() {
        return mShowBroadcastingStartedNotification;
    }

    public boolean videoCallReceivedNotification() {
        return mVideoCallReceivedNotification;
    }

    public boolean nextDateStarted() {
        return mNextDateStarted;
    }
}
