package com.obbevio.api.v1.response;

/**
 * The answer to sending luv; its body is not read.
 */
public class LuvSendResponse {
}
