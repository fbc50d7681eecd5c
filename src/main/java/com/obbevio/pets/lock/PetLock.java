/*
 * Holds the user, pet and lock packages that the model's combined stream emits as one value; pet
 * and packages must be non-null, while user may be null.
 */
package com.obbevio.pets.lock;

import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetLockPackages;
import com.obbevio.rx.Result;

public class PetLock {

    public final User user;
    public final Pet pet;
    public final PetLockPackages packages;

    public PetLock(User user, Pet pet, PetLockPackages packages) {
        this.user = user;
        if (pet == null) {
            throw new NullPointerException();
        }
        this.pet = pet;
        if (packages == null) {
            throw new NullPointerException();
        }
        this.packages = packages;
    }

    /**
     * Unwraps each Result's data, so a null pet data makes the constructor throw.
     */
    public static PetLock create(Result<User> user, Result<Pet> pet, PetLockPackages packages) {
        return new PetLock(user.data, pet.data, packages);
    }
}
