/*
 * Payload sent when the user is bought as a pet. It shares the bought-pet notice's alert type,
 * route, title and channel, but its text is built from the new owner's name alone.
 */
package com.obbevio.gcm.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.obbevio.R;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.navigation.route.TaggedRouter;

public class PetsBoughtYouNotification extends TaggedNotification {

    @SerializedName("new_owner_name")
    public String newOwnerName;

    public PetsBoughtYouNotification() {
        super(AlertType.PETS, TaggedRouter.RouteType.PETS);
    }

    @Override
    public String getText(Context context) {
        // A missing new_owner_name is formatted as the literal text null.
        return context.getString(R.string.notification_pets_bought_you, newOwnerName);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_activity_pets);
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.PETS;
    }
}
