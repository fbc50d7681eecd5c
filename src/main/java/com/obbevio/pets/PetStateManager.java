/*
 * Remembers which single pet, if any, has its card flipped away from the profile side, and applies
 * that to flippers as they are bound. setSelectedState records or clears the pair of pet user id
 * and state and notifies the adapter given to the constructor. bindPet runs for a flipper and sets
 * its adapter's primary pet. It then flips the card to the recorded state or to PROFILE and tags
 * the flipper with the pet's id.
 */
package com.obbevio.pets;

import android.util.Pair;

import com.obbevio.adapter.Adapter;
import com.obbevio.api.v1.model.pet.Pet;

public class PetStateManager {
    public Adapter adapter;
    /**
     * Null means no pet is selected; a second pet's non-profile state replaces the first pet's
     * entry.
     */
    public Pair<String, PetCardFlipper.PetState> selectedPetState;

    public PetStateManager(Adapter adapter) {
        this.adapter = adapter;
    }

    public void bindPet(Pet pet, PetCardFlipper flipper) {
        // This local adapter belongs to the flipper and is not the adapter field.
        PetCardFlipperAdapter adapter = flipper.getAdapter();
        if (adapter.primaryPet != pet) {
            adapter.primaryPet = pet;
        }
        PetCardFlipper.PetState state = isSelected(pet.userId())
            ? selectedPetState.second : PetCardFlipper.PetState.PROFILE;
        String petId = pet.userId();
        // The second argument is true only when the flipper was last bound to this same pet id.
        // When flipTo returns false, the flipper's adapter is notified instead.
        if (!flipper.flipTo(state, flipper.getTag() != null && flipper.getTag().equals(petId))) {
            flipper.getAdapter().notifyDataSetChanged();
        }
        // The tag stored here is what the next bindPet call compares against.
        flipper.setTag(pet.userId());
    }

    public final boolean isSelected(String petUserId) {
        return selectedPetState != null && selectedPetState.first.equals(petUserId);
    }

    public void setSelectedState(String petUserId, PetCardFlipper.PetState state) {
        if (state == PetCardFlipper.PetState.PROFILE) {
            // Asking for PROFILE for a pet that is not the selected one leaves the current
            // selection unchanged.
            if (isSelected(petUserId)) {
                selectedPetState = null;
            }
        } else {
            selectedPetState = new Pair<>(petUserId, state);
        }
        adapter.notifyDataSetChanged();
    }
}
