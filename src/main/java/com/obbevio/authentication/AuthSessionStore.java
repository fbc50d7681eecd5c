package com.obbevio.authentication;

/**
 * The application-wide store of the signed-in session, over the authentication manager it is
 * built with.
 */
public class AuthSessionStore {

    public final AuthenticationManager authenticationManager;

    public AuthSessionStore(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }
}
