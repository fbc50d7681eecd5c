/*
 * Static helpers for member injection of a TaggedProvider: each one assigns a single dependency,
 * the authentication manager or the user component factory, straight to its field.
 */
package com.obbevio.provider;

import com.obbevio.authentication.AuthenticationManager;

import com.obbevio.di.graph.user.UserComponent;

import dagger.MembersInjector;

public abstract class TaggedProviderMembersInjector
    implements MembersInjector
{
    public static void injectAuthenticationManager(TaggedProvider taggedprovider, AuthenticationManager authenticationmanager)
    {
        taggedprovider.mAuthenticationManager = authenticationmanager;
    }

    public static void injectUserFactory(TaggedProvider taggedprovider, UserComponent.Factory userFactory)
    {
        taggedprovider.mUserFactory = userFactory;
    }
}
