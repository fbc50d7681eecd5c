package com.meetme.mopub;

import okhttp3.Headers;

/**
 * The headers of a built request.
 */
public final class HeaderBlock {
    public final Headers headers;

    /**
     * The int is ignored.
     */
    public HeaderBlock(Headers.Builder builder, int i) {
        this.headers = builder.build();
    }
}
