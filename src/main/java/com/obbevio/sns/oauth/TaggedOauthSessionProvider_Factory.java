/*
 * Dagger Factory for TaggedOauthSessionProvider that holds a Provider of AuthenticationManager
 * rather than an instance.
 */
package com.obbevio.sns.oauth;

import com.obbevio.authentication.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaggedOauthSessionProvider_Factory implements Factory<TaggedOauthSessionProvider> {
    public final Provider<AuthenticationManager> authenticationManagerProvider;

    public TaggedOauthSessionProvider_Factory(Provider<AuthenticationManager> authenticationManagerProvider) {
        this.authenticationManagerProvider = authenticationManagerProvider;
    }

    @Override
    public TaggedOauthSessionProvider get() {
        // Each get resolves the provider anew and constructs a new TaggedOauthSessionProvider; the
        // factory keeps no instance itself.
        return new TaggedOauthSessionProvider(authenticationManagerProvider.get());
    }
}
