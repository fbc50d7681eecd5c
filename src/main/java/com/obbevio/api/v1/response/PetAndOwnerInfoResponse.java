package com.obbevio.api.v1.response;

import com.obbevio.api.v1.model.pet.Pet;

/**
 * A pet as the pets API returns it; the pet carries its owner.
 */
public class PetAndOwnerInfoResponse {
    private Pet pet;

    public Pet getPet() {
        return pet;
    }
}
