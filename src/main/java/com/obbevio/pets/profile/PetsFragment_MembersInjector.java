/*
 * Dagger members injector for PetsFragment, generic over a Cursor subtype; injectMembers casts its
 * argument to PetsFragment.
 */
package com.obbevio.pets.profile;

import android.database.Cursor;

import dagger.MembersInjector;

public final class PetsFragment_MembersInjector<D extends Cursor, P> implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        PetsFragment fragment = (PetsFragment) instance;
        throw null;
    }
}
