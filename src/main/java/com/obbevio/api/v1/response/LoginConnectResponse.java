package com.obbevio.api.v1.response;

/**
 * The answer to a sign-in through another account (Facebook, Google, phone, ...). IAuthService
 * calls it an auth response, as a login's: the user signed in, the session token and the
 * auto-login token.
 */
public class LoginConnectResponse extends LoginResponse {
}
