package io.wondrous.sns.marquee;

import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.VideoMetadata;

/**
 * Gives the metadata of the video at a list position, or null when there is none there.
 */
public interface ItemDataProvider {

    @Nullable
    VideoMetadata provideMetadata(int position);
}
