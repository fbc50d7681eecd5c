package com.obbevio.provider;

import com.obbevio.authentication.AuthenticationManager;

import dagger.MembersInjector;

import user.UserFactory;

/**
 * These static setters write TaggedProvider's fields directly. They do no null check and overwrite
 * any earlier value.
 */
public abstract class TaggedProviderMembersInjector
    implements MembersInjector
{
    public static void injectAuthenticationManager(TaggedProvider taggedprovider, AuthenticationManager authenticationmanager)
    {
        taggedprovider.mAuthenticationManager = authenticationmanager;
    }

    public static void injectUserFactory(TaggedProvider taggedprovider, UserFactory userFactory)
    {
        taggedprovider.mUserFactory = userFactory;
    }
}
