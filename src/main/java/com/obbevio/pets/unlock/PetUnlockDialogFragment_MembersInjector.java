/*
 * Dagger members injector for PetUnlockDialogFragment, typed as MembersInjector over that
 * fragment.
 */
package com.obbevio.pets.unlock;

import dagger.MembersInjector;

public final class PetUnlockDialogFragment_MembersInjector implements MembersInjector<PetUnlockDialogFragment> {

    public void injectMembers(PetUnlockDialogFragment instance) {
        throw null;
    }

}
