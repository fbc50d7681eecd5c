/*
 * Payload that opens a user's profile. The no-argument constructor, which Gson calls when parsing,
 * fixes the PROFILE route, and the sender_id value is passed on as the profile user id extra.
 */
package com.obbevio.gcm.model;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obbevio.navigation.route.TaggedRouter;

import java.util.Collections;
import java.util.List;

public class BrowseReactivationNotification extends TaggedNotification {

    @SerializedName("sender_id")
    public String senderId;

    public BrowseReactivationNotification() {
        super(TaggedRouter.RouteType.PROFILE);
    }

    @NonNull
    @Override
    public List<Pair<String, String>> getExtras() {
        return Collections.singletonList(Pair.create("profile_arg_user_id", senderId));
    }
}
