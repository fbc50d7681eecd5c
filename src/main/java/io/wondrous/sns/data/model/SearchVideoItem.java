/*
 * Pairs an optional video with its metadata and user details for search results. Equality and
 * hashing use only the user details' object id. Two items for the same user are therefore equal
 * even with different videos or metadata, and a set keeps one item per user.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.Objects;

public class SearchVideoItem {
    @Nullable
    public final SnsVideo video;
    @NonNull
    public VideoMetadata metadata;
    @NonNull
    public final SnsUserDetails userDetails;

    public SearchVideoItem(
        @Nullable SnsVideo video,
        @NonNull VideoMetadata metadata,
        @NonNull SnsUserDetails userDetails
    ) {
        this.video = video;
        this.metadata = metadata;
        this.userDetails = userDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SearchVideoItem.class != o.getClass()) {
            return false;
        }

        SearchVideoItem that = (SearchVideoItem) o;
        return userDetails.getObjectId().equals(that.userDetails.getObjectId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCodeOf(userDetails.getObjectId());
    }
}
