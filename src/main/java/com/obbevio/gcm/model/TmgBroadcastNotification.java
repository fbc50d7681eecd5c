/*
 * Push payload for a broadcast alert. Gson fills the three id fields from the JSON, getExtras
 * turns them into key/value pairs, and getChannel files the notification under TMG_LIVE.
 */
package com.obbevio.gcm.model;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.navigation.route.TaggedRouter;

import java.util.ArrayList;
import java.util.List;

public class TmgBroadcastNotification extends TaggedNotification {

    @SerializedName("broadcast_id")
    public String broadcastId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("parse_user_id")
    public String parseUserId;

    public TmgBroadcastNotification () {
        super(AlertType.TMG_BROADCAST, TaggedRouter.RouteType.TMG_BROADCAST);
    }

    @Override
    @NonNull
    public List<Pair<String, String>> getExtras() {
        // Extra keys don't all match the JSON names: broadcast_id is passed on as
        // tmg_broadcast_id, and tmg_broadcast_source is always the literal push. A field missing
        // from the JSON stays null and is added as a null value.
        List<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>("tmg_broadcast_id", broadcastId));
        list.add(new Pair<>("user_id", userId));
        list.add(new Pair<>("parse_user_id", parseUserId));
        list.add(new Pair<>("photo_url", getProfilePic()));
        list.add(new Pair<>("tmg_broadcast_source", "push"));
        return list;
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.TMG_LIVE;
    }
}
