package com.obbevio.api.v1.response;

/**
 * The answer to locking a pet; its body is not read.
 */
public class PetLockResponse {
}
