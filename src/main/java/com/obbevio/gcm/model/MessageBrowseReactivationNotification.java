/*
 * Works like the browse reactivation payload but routes to MESSAGES. The sender_id value goes out
 * as profile_arg_user_id, and the text, title and channel fall back to the generic defaults.
 */
package com.obbevio.gcm.model;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obbevio.navigation.route.TaggedRouter;

import java.util.Collections;
import java.util.List;

public class MessageBrowseReactivationNotification extends TaggedNotification {

    @SerializedName("sender_id")
    public String senderId;

    public MessageBrowseReactivationNotification() {
        super(TaggedRouter.RouteType.MESSAGES);
    }

    @NonNull
    @Override
    public List<Pair<String, String>> getExtras() {
        return Collections.singletonList(Pair.create("profile_arg_user_id", senderId));
    }
}
