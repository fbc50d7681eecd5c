package com.obbevio.api.v1;

/**
 * The API's Places calls.
 */
public interface PlacesApi {
}
