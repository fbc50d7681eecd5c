/*
 * Singleton OAuthSessionProvider whose session value is whatever AuthenticationManager.getPassword
 * returns; nothing is cached here, so each getSession call reads the manager's current value.
 */
package com.obbevio.sns.oauth;

import com.obbevio.authentication.AuthenticationManager;

import io.wondrous.sns.oauth.OAuthSessionProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TaggedOauthSessionProvider implements OAuthSessionProvider {
    public final AuthenticationManager authenticationManager;

    @Inject
    public TaggedOauthSessionProvider(AuthenticationManager authenticationManager) {
        this.authenticationManager = authenticationManager;
    }

    @Override
    public String getSession() {
        return authenticationManager.getPassword();
    }
}
