package com.obbevio.api.v1.model;

import androidx.annotation.Nullable;

/**
 * Whether the viewer may contact a user, and by message or luv. Implemented by
 * {@link ImmutableCommunication}.
 */
public abstract class Communication {

    @Nullable
    public abstract Boolean allowed();

    @Nullable
    public abstract Boolean message();

    @Nullable
    public abstract Boolean luv();

    public static class Builder extends ImmutableCommunication.Builder {
    }
}
