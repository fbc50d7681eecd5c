package com.obbevio.api.v1.model;

/**
 * The answer to a sign-up.
 */
public class SignupResponse {
}
