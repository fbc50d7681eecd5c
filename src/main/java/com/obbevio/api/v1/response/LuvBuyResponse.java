package com.obbevio.api.v1.response;

/**
 * The answer to buying luv; its body is not read.
 */
public class LuvBuyResponse {
}
