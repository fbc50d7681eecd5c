package com.obbevio.pets.unlock;

import dagger.Subcomponent;

/**
 * The graph of one pet unlock dialog: the pet's id and name from the dialog's arguments and its
 * presenter.
 */
@Subcomponent
public interface PetUnlockComponent {

    void inject(PetUnlockDialogFragment fragment);
}
