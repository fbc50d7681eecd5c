/*
 * Photo comment payload that opens the PHOTO route for photo_id. It uses its own PHOTO_COMMENT
 * channel and the generic title, and counts under the UNKNOWN alert type.
 */
package com.obbevio.gcm.model;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obbevio.R;
import com.obbevio.navigation.route.TaggedRouter;

import java.util.Collections;
import java.util.List;

public class PhotoCommentNotification extends TaggedNotification {
    @SerializedName("photo_id")
    public String photoId;

    public PhotoCommentNotification() {
        super(TaggedRouter.RouteType.PHOTO);
    }

    @Override
    public String getText(Context context) {
        return context.getString(R.string.notification_photo_comment);
    }

    @Override
    public TaggedNotificationChannel getChannel() {
        return TaggedNotificationChannel.PHOTO_COMMENT;
    }

    @NonNull
    @Override
    public List<Pair<String, String>> getExtras() {
        // Key and value share the name photo_id; a payload without that field passes a null value.
        return Collections.singletonList(Pair.create("photo_id", photoId));
    }
}
