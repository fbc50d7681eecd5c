package com.obbevio.api.v1.response;

import com.obbevio.api.v1.model.User;

/**
 * A signed-in session: the user signed in, its session token and the token that signs in again
 * without a password.
 */
public class LoginResponse {

    public String session;

    public String autoToken;

    public User user;

    public String getSession() {
        return session;
    }

    public String getAutoToken() {
        return autoToken;
    }

    public User getUser() {
        return user;
    }
}
