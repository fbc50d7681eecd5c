package com.obbevio.api.v1;

/**
 * The API's Store calls.
 */
public interface StoreApi {
}
