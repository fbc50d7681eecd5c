/*
 * Builds the unlock presenter through PetUnlockModule's provider methods and checks which
 * confirmation it shows on attach. The self-unlock confirmation is expected when the account id
 * equals the pet id, and the pet confirmation otherwise.
 */
package com.obbevio.pets.unlock;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PetUnlockModuleTest {

    @Test
    public void presenterAsksToUnlockMyselfOnlyForTheAccountsOwnPet() {
        assertEquals("myself", confirmationFor("42", "42"));
        assertEquals("pet", confirmationFor("42", "7"));
    }

    /**
     * Returns the confirmation the view received during attachView, or null if none was shown. The
     * trailing model arguments are null, so only the id comparison is exercised.
     */
    private static String confirmationFor(String accountId, String petId) {
        PetUnlockMvp.Presenter presenter = PetUnlockModule.providePetUnlockPresenter(
                PetUnlockModule.providePetUnlockModel(accountId, petId, "Name", null, null));
        // A one-element array lets the anonymous view store a result, which a local variable
        // captured by the anonymous class could not be assigned.
        String[] shown = new String[1];
        presenter.attachView(new PetUnlockMvp.View() {
            @Override public void showUnlockMyselfConfirmation() { shown[0] = "myself"; }
            @Override public void showUnlockPetConfirmation() { shown[0] = "pet"; }
            @Override public void showUnlockingProgress() { }
            @Override public void finishSuccess(String id, String name) { }
            @Override public void finishWithError(String errorMessage) { }
        });
        return shown[0];
    }
}
