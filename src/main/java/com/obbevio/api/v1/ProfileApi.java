package com.obbevio.api.v1;

/**
 * The API's Profile calls.
 */
public interface ProfileApi {
}
