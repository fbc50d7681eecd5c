package com.obbevio.api.v1;

/**
 * The API's Browse calls.
 */
public interface BrowseApi {
}
