/*
 * Immutable AutoValue value describing a stream to open for playback, which can be written to a
 * Parcel.
 */
package com.obbevio.live.stream.play.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StreamPlayRequest implements Parcelable {

    /**
     * Required; AutoValue rejects null here, unlike the three nullable properties below.
     */
    public abstract String streamId();

    @Nullable
    public abstract String targetId();

    @Nullable
    public abstract String url();

    @Nullable
    public abstract String coverPhotoUrl();

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
