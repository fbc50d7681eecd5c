package com.obbevio.api.v1.response;

/**
 * The answer to unlocking a pet; its body is not read.
 */
public class PetUnlockResponse {
}
