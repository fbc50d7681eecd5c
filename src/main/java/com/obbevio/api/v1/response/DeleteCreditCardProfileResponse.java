package com.obbevio.api.v1.response;

/**
 * The answer to deleting a stored card; its body is not read.
 */
public class DeleteCreditCardProfileResponse {
}
