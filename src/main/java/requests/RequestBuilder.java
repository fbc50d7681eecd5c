package requests;

import okhttp3.Headers;

/**
 * Collects a request's URL and headers.
 */
public final class RequestBuilder {
    public RequestUrl url;
    public final Headers.Builder headers = new Headers.Builder();
}
