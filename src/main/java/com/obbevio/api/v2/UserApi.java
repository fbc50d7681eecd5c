package com.obbevio.api.v2;

/**
 * The API's user calls.
 */
public interface UserApi {
}
