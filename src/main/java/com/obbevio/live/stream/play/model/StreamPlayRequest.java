package com.obbevio.live.stream.play.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the concrete, parcelable implementation of this type.
 */
@AutoValue
public abstract class StreamPlayRequest implements Parcelable {

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
