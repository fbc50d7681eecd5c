package com.obbevio.api.v1;

/**
 * The API's stream calls (served through the RestAdapter).
 */
public interface StreamerApi {
}
