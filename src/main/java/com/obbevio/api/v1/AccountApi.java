package com.obbevio.api.v1;

/**
 * The API's Account calls.
 */
public interface AccountApi {
}
