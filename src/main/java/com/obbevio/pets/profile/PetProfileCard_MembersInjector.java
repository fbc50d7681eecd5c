/*
 * Dagger members injector for PetProfileCard; injectMembers casts the given instance to
 * PetProfileCard.
 */
package com.obbevio.pets.profile;

import dagger.MembersInjector;

public final class PetProfileCard_MembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        PetProfileCard card = (PetProfileCard) instance;
        throw null;
    }
}
