package com.obbevio.api.v1;

/**
 * The API's Explore calls.
 */
public interface ExploreApi {
}
