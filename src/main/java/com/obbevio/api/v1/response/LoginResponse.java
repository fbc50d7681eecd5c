package com.obbevio.api.v1.response;

/**
 * A signed-in session: its session token and the token that signs in again without a password.
 */
public class LoginResponse {

    public String session;

    public String autoToken;

    public String getSession() {
        return session;
    }

    public String getAutoToken() {
        return autoToken;
    }
}
