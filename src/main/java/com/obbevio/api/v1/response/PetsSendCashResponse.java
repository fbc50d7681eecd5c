package com.obbevio.api.v1.response;

/**
 * The answer to sending cash to a pet; its body is not read.
 */
public class PetsSendCashResponse {
}
