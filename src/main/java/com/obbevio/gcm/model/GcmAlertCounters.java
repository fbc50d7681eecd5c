/*
 * Holds unread counters parsed from a push payload and turns them into an Alerts set on demand,
 * caching that set for lookups by alert type.
 */
package com.obbevio.gcm.model;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.Alert;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.api.v1.model.Alerts;

public class GcmAlertCounters {

    /**
     * The alternate names let Gson accept either spelling of the key. A counter absent from the
     * JSON keeps its default of 0.
     */
    @SerializedName(value = "friend_requests", alternate = {"friend_request"})
    public int friendRequests = 0;

    @SerializedName("pending_comment")
    public int pendingComment = 0;

    @SerializedName(value = "unread_messages", alternate = {"unread_message_count"})
    public int unreadMessages = 0;

    @SerializedName("pets")
    public int pets = 0;

    @SerializedName(value = "meetme_match", alternate = {"meet_me"})
    public int meetMeMatch = 0;

    @SerializedName(value = "meetme_yes", alternate = {"meet_me_yes"})
    public int meetMeYes = 0;

    @SerializedName("message")
    public int message = 0;

    @SerializedName("luv")
    public int luv = 0;

    @SerializedName("profile_viewers")
    public int profileViewers = 0;

    public Alerts alerts;

    public GcmAlertCounters() {}

    /**
     * Maps seven counters to alert types. meetMeYes feeds LIKES_YOU and meetMeMatch feeds MEET_ME,
     * while pendingComment and message have no alert here.
     */
    public final Alerts buildAlerts() {
        return Alerts.of(
                Alert.of(AlertType.FRIEND_REQUESTS, friendRequests),
                Alert.of(AlertType.LIKES_YOU, meetMeYes),
                Alert.of(AlertType.MEET_ME, meetMeMatch),
                Alert.of(AlertType.MESSAGES, unreadMessages),
                Alert.of(AlertType.PETS, pets),
                Alert.of(AlertType.LUV, luv),
                Alert.of(AlertType.VIEWERS, profileViewers)
        );
    }

    public Alerts getAlerts() {
        // The set is built only on the first call, so counter changes made afterwards are not
        // reflected. If a parsed payload already filled alerts, that value is returned as is.
        if (alerts == null) {
            alerts = buildAlerts();
        }
        return alerts;
    }

    public int getCount(AlertType type) {
        return getAlerts().count(type);
    }
}
