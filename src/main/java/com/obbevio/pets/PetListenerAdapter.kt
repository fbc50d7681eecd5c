/*
 * Implements every PetListener callback as a no-op, so a subclass overrides only the events it
 * handles.
 */
package com.obbevio.pets

import com.obbevio.api.v1.model.pet.Pet
import com.obbevio.pets.profile.PetProfileCard

open class PetListenerAdapter : PetListener {
    override fun onUnlockClicked(petCard: PetProfileCard, pet: Pet) = Unit

    override fun onLockClicked(petCard: PetProfileCard, pet: Pet) = Unit

    override fun onIgnoreClicked(petCard: PetProfileCard, pet: Pet) = Unit

    override fun onRemoveFromWishlist(petCard: PetProfileCard, pet: Pet) = Unit

    override fun onAddToWishlist(petCard: PetProfileCard, pet: Pet) = Unit

    override fun onBuyClicked(petCard: PetProfileCard, pet: Pet) = Unit

    override fun onBuyAgainClicked(petCard: PetProfileCard, pet: Pet) = Unit

    override fun onGiftCashClicked(petCard: PetProfileCard, pet: Pet) = Unit

    override fun onOwnerClicked(petCard: PetProfileCard, pet: Pet) = Unit

    /**
     * This onPetClicked receives profile cards; the overload below receives confirm cards, so
     * overriding one leaves the other a no-op.
     */
    override fun onPetClicked(petCard: PetProfileCard, pet: Pet) = Unit

    override fun onWisherCountClicked(petCard: PetProfileCard, pet: Pet) = Unit

    override fun onSetFreeClicked(petCard: PetProfileCard, pet: Pet) = Unit

    /**
     * Convert and confirm callbacks pass different card types than the profile-card callbacks
     * above.
     */
    override fun onConvertClicked(petCard: PetConvertCard, pet: Pet) = Unit

    override fun onConvertCancelClicked(petCard: PetConvertCard, pet: Pet) = Unit

    override fun onPetClicked(petCard: PetConfirmCard, pet: Pet) = Unit

    override fun onConfirmClicked(petCard: PetConfirmCard, pet: Pet) = Unit

    override fun onCancelClicked(petCard: PetConfirmCard, pet: Pet) = Unit
}
