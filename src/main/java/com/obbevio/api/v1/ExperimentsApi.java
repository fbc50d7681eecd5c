package com.obbevio.api.v1;

/**
 * The API's Experiments calls.
 */
public interface ExperimentsApi {
}
