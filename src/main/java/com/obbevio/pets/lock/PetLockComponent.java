package com.obbevio.pets.lock;

import dagger.Subcomponent;

/**
 * The graph of one pet lock dialog: the pet's id from the dialog's arguments, its model and
 * presenter.
 */
@Subcomponent
public interface PetLockComponent {

    void inject(PetLockDialogFragment fragment);
}
