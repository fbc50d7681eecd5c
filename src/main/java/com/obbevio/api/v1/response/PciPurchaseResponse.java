package com.obbevio.api.v1.response;

/**
 * The answer to a card purchase; its body is not read, a failed purchase comes as an error.
 */
public class PciPurchaseResponse {
}
