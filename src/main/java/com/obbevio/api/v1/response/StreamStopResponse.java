package com.obbevio.api.v1.response;

/**
 * The stream a broadcaster stopped, as it ended.
 */
public class StreamStopResponse extends StreamResponse {
}
