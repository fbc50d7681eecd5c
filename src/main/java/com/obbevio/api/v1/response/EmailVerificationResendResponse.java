package com.obbevio.api.v1.response;

/**
 * The answer to a request to send the verification email again.
 */
public class EmailVerificationResendResponse {
}
