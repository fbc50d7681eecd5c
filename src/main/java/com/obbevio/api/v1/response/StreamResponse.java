package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.Stream;

/**
 * A stream as the stream API returns it.
 */
public class StreamResponse {

    @SerializedName("stream")
    public Stream stream;
}
