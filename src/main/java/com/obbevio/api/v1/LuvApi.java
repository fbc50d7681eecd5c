package com.obbevio.api.v1;

/**
 * The API's Luv calls.
 */
public interface LuvApi {
}
