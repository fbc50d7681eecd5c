/*
 * Pairs a video with its metadata, both required non-null. Identity rests only on the video's
 * object id, so the pair works as a key in sets and maps.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;

import com.meetme.util.Objects;

/**
 * Convenience model class for combining a {@link SnsVideo} and some arbitrary metadata associated
 * with it.
 */
public class VideoItem {

    public final SnsVideo video;
    public final VideoMetadata metadata;

    public VideoItem(@NonNull SnsVideo video, @NonNull VideoMetadata metadata) {
        this.video = java.util.Objects.requireNonNull(video);
        this.metadata = java.util.Objects.requireNonNull(metadata);
    }

    /**
     * Metadata is ignored, so two items for the same video with different metadata are equal.
     * Subclasses never equal a VideoItem because the classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || VideoItem.class != o.getClass()) {
            return false;
        }

        VideoItem other = (VideoItem) o;
        return video.getObjectId().equals(other.video.getObjectId());
    }

    @Override
    public int hashCode() {
        // Hashes the same object id that equals compares, keeping equal items in one hash bucket.
        return Objects.hashCodeOf(video.getObjectId());
    }
}
