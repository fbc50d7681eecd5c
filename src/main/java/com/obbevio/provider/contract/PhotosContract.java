package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;
import com.obbevio.provider.internal.Table;

/**
 * The "photos" table: one row per photo, keyed by user_id and _id.
 */
public class PhotosContract extends Contract implements Table.Photos.Columns {
    public PhotosContract(String name) {
        super(name, TaggedContract.baseUri, "photos");
    }

    @Override public CursorQueryBuilder createQueryBuilder() {
        Builder builder = new Builder();
        builder.projection = Projection.photosProjection;
        return builder;
    }

    /**
     * The photos of userId; with a photoId, only that photo (photos/{userId}/{photoId}).
     */
    public Builder userPhotos(String userId, String photoId) {
        Builder builder = (Builder) newQueryBuilder();
        if (photoId != null) {
            builder.uri = contentUri.buildUpon().appendPath(userId).appendPath(photoId).build();
        } else {
            builder.addSelection(" AND ", false, "user_id = ?", userId);
        }
        return builder;
    }

    public static class Builder extends CursorQueryBuilder<Builder> {
    }
}
