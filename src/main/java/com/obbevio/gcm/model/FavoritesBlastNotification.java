/*
 * Broadcast payload whose notification text is the parsed content value itself rather than a
 * string resource. Tapping it opens the broadcast route with three extras.
 */
package com.obbevio.gcm.model;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.navigation.route.TaggedRouter;

import java.util.ArrayList;
import java.util.List;

public class FavoritesBlastNotification extends TaggedNotification {

    @SerializedName("content")
    public String content;

    @SerializedName("broadcast_id")
    public String broadcastId;

    @SerializedName("parse_user_id")
    public String parseUserId;

    public FavoritesBlastNotification() {
        super(AlertType.TMG_FAVORITES_BLAST, TaggedRouter.RouteType.TMG_BROADCAST);
    }

    @Override
    public String getText(Context context) {
        return content;
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.TMG_FAVORITES_BLAST;
    }

    @NonNull
    @Override
    public List<Pair<String, String>> getExtras() {
        List<Pair<String, String>> extras = new ArrayList<>();
        // The order is broadcast id, user id, then the fixed source marker. A broadcast_id or
        // parse_user_id missing from the JSON is left as a null value in its pair.
        extras.add(new Pair<String, String>("tmg_broadcast_id", broadcastId));
        extras.add(new Pair<String, String>("parse_user_id", parseUserId));
        extras.add(new Pair<String, String>("tmg_broadcast_source", "favorite_blast"));
        return extras;
    }
}
