package com.obbevio.api.v1.model.verification;

/**
 * The answer to a JWT validation.
 */
public class JwtValidationResult {
}
