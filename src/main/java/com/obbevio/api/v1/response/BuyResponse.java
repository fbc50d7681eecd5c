package com.obbevio.api.v1.response;

/**
 * The answer to a boost or super-like purchase: the boost state after it.
 */
public class BuyResponse extends BoostStateResponse {
}
