package com.obbevio.api.v1;

/**
 * The API's Auth calls.
 */
public interface AuthApi {
}
