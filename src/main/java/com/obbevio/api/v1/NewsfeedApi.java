package com.obbevio.api.v1;

/**
 * The API's Newsfeed calls.
 */
public interface NewsfeedApi {
}
