package com.obbevio.api.v1;

/**
 * The API's Friends calls.
 */
public interface FriendsApi {
}
