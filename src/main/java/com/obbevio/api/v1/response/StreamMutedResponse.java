package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answers whether a user is muted in a stream.
 */
public class StreamMutedResponse {

    @SerializedName("isMuted")
    public boolean mIsMuted;
}
