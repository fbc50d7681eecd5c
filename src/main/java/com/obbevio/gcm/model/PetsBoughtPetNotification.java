/*
 * Pet-purchase payload whose text is formatted from two parsed names. It is counted under PETS,
 * opened on the PETS route and shown on the PETS channel.
 */
package com.obbevio.gcm.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.obbevio.R;
import com.obbevio.api.v1.model.AlertType;
import com.obbevio.navigation.route.TaggedRouter;

public class PetsBoughtPetNotification extends TaggedNotification {

    @SerializedName("pet_display_name")
    public String petDisplayName;

    @SerializedName("new_owner_name")
    public String newOwnerName;

    public PetsBoughtPetNotification() {
        super(AlertType.PETS, TaggedRouter.RouteType.PETS);
    }

    @Override
    public String getText(Context context) {
        // The arguments are passed new owner first and pet second, and the resource's placeholders
        // must follow that order. A name missing from the JSON is formatted as the text null.
        return context.getString(R.string.notification_pets_bought_pet, newOwnerName, petDisplayName);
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
