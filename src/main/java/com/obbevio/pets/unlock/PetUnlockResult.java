package com.obbevio.pets.unlock;

import com.obbevio.activity.ActivityResult;

/**
 * Activity result of an unlocked pet: its id and name.
 */
public class PetUnlockResult extends ActivityResult {

    public final String petId;
    public final String petName;

    public PetUnlockResult(String petId, String petName) {
        this.petId = petId;
        this.petName = petName;
    }
}
