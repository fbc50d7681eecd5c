/*
 * Base for push payloads parsed by Gson. A __type__ value picks the subclass, and that subclass's
 * no-argument constructor fixes the alert type and route type, which Gson skips because they are
 * transient. Subclasses override the text, title, channel and extras. buildIntent resolves the
 * route type through the router once, caches the result, and builds an intent to HomeActivity
 * carrying those extras.
 */
package com.obbevio.gcm.model;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.meetme.gson.adapters.runtime.RuntimeTypeAdapterFactory;
import com.obbevio.R;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.home.HomeActivity;
import com.obbevio.navigation.route.Route;
import com.obbevio.navigation.route.TaggedRouter;

import java.util.LinkedList;
import java.util.List;

public abstract class TaggedNotification {

    /**
     * Transient, so Gson neither reads nor writes it; only the constructors set it.
     */
    public final transient AlertType alertType;

    public final transient TaggedRouter.RouteType routeType;

    @SerializedName("__target_user_id__")
    public String targetUserId;

    @SerializedName("profile_pic")
    public String profilePic;

    /**
     * Mapped to the __type__ key; createIntent forwards it as the type extra.
     */
    @SerializedName("__type__")
    public String notificationType;

    /**
     * Resolved lazily by buildIntent and kept for later calls.
     */
    @Nullable
    public transient Route route;

    /**
     * Runs for subclasses that rely on an implicit super call, giving them the HOME route and
     * UNKNOWN alert type.
     */
    public TaggedNotification() {
        this(TaggedRouter.RouteType.HOME);
    }

    public String getText(Context context) {
        return context.getString(R.string.notification_generic);
    }

    public String getTitle(Context context) {
        return context.getString(R.string.app_name);
    }

    public Intent createIntent() {
        // The intent carries a fixed action plus the notification type name as its type extra.
        // MessageNotification adds the sender id on top of this.
        Intent intent = new Intent("com.obbevio.notification");
        intent.putExtra("type", getNotificationType());
        return intent;
    }

    @Nullable
    public Intent buildIntent(Context context, TaggedRouter router) {
        // The route is looked up only on the first call. If the router has no route for routeType,
        // this throws a NullPointerException that names the type.
        if (route == null) {
            route = router.getRoute(routeType);
        }
        if (route == null) {
            throw new NullPointerException("Unknown route type: " + routeType);
        }
        return route.toIntent(context, HomeActivity.class, getExtras());
    }

    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.GENERIC;
    }

    public int getAlertTypeId() {
        // Uses the enum ordinal, so reordering the AlertType constants changes every id returned
        // here.
        return alertType.ordinal();
    }

    @NonNull
    public List<Pair<String, String>> getExtras() {
        // Returns a new mutable list on each call, so the list can be added to without affecting
        // other calls.
        return new LinkedList<>();
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    /**
     * In the constructor chain, the no-argument form supplies HOME, this form supplies UNKNOWN,
     * and the two-argument form sets both final fields.
     */
    public TaggedNotification(@NonNull TaggedRouter.RouteType routeType) {
        this(AlertType.UNKNOWN, routeType);
    }

    public AlertType getAlertType() {
        return alertType;
    }

    public TaggedNotification(@NonNull AlertType alertType, @NonNull TaggedRouter.RouteType routeType) {
        this.alertType = alertType;
        this.routeType = routeType;
    }

    public static TypeAdapterFactory createTypeAdapterFactory() {
        // Maps each __type__ value to a subclass, and any unlisted value is handled by
        // registerDefault with UnknownNotification. A new payload type needs an entry here plus a
        // no-argument constructor; without one, Gson does not run its constructor and the final
        // transient types are not set.
        return RuntimeTypeAdapterFactory.of(TaggedNotification.class, "__type__")
                .registerSubtype(NewFriendNotification.class, "new_friend")
                .registerSubtype(MessageNotification.class, "message")
                .registerSubtype(FriendRequestNotification.class, "friend_request")
                .registerSubtype(MeetmeMatchNotification.class, "meet_me")
                .registerSubtype(MeetmeYesNotification.class, "meet_me_yes")
                .registerSubtype(MeetmeMatchOnlineNotification.class, "online_now")
                .registerSubtype(PetsBoughtPetNotification.class, "pets_bought_pet")
                .registerSubtype(PetsBoughtYouNotification.class, "pets_bought_you")
                .registerSubtype(PhotoCommentNotification.class, "photo_comment")
                .registerSubtype(LuvNotification.class, "luv")
                .registerSubtype(ProfileViewersNotification.class, "profile_viewers")
                .registerSubtype(
                        ProfileViewersReminderNotification.class, "profile_viewers_reminder")
                .registerSubtype(OnBoarding1Notification.class, "on_boarding_onb1")
                .registerSubtype(OnBoarding2Notification.class, "on_boarding_onb2")
                .registerSubtype(OnBoarding3Notification.class, "on_boarding_onb3")
                .registerSubtype(Inactive1Notification.class, "inactive_rem1")
                .registerSubtype(BrowseReactivationNotification.class, "browse_reactivation")
                .registerSubtype(MessageBrowseReactivationNotification.class,
                        "message_browse_reactivation")
                .registerSubtype(TmgBroadcastNotification.class, "tmg_broadcast")
                .registerSubtype(FavoritesBlastNotification.class, "tmg_favorites_blast")
                .registerDefault(UnknownNotification.class);
    }

    public boolean isVisibleIn(Context context) {
        // The base answer is not visible. MessageNotification overrides this and falls back to it
        // outside HomeActivity.
        return false;
    }
}
