package com.obbevio.api.v1.model;

import com.obbevio.api.v1.response.LoginResponse;

/**
 * The answer to a sign-up: the account made is signed in, so it holds a login's session, auto-login
 * token and user.
 */
public class SignupResponse extends LoginResponse {
}
