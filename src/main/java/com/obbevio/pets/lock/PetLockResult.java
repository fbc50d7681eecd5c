/*
 * Activity result that carries a pet id back to the receiving screen.
 */
package com.obbevio.pets.lock;

import com.obbevio.activity.ActivityResult;

public class PetLockResult extends ActivityResult {

    public final String petId;

    public PetLockResult(String petId) {
        this.petId = petId;
    }
}
