package com.obbevio.api.v1;

/**
 * The API's Messages calls.
 */
public interface MessagesApi {
}
