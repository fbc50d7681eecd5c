/*
 * Declares the Dagger MembersInjector type that targets GiphyService instances.
 */
package com.obbevio.giphy.service;

import dagger.MembersInjector;

public final class GiphyService_MembersInjector implements MembersInjector<GiphyService> {
    @Override
    public void injectMembers(GiphyService instance) {
        throw new NullPointerException();
    }
}
