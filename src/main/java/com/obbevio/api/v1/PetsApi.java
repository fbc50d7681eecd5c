package com.obbevio.api.v1;

/**
 * The API's Pets calls.
 */
public interface PetsApi {
}
