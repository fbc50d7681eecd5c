package com.obbevio.api.v1;

/**
 * The API's Photos calls.
 */
public interface PhotosApi {
}
