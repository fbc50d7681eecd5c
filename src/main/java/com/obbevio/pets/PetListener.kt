package com.obbevio.pets

import com.obbevio.api.v1.model.pet.Pet
import com.obbevio.pets.profile.PetProfileCard

/**
 * The actions a pet card hands to its screen: the profile side, the convert side and the confirm
 * side of a card each report their own clicks.
 */
interface PetListener {
    fun onUnlockClicked(petCard: PetProfileCard, pet: Pet)

    fun onLockClicked(petCard: PetProfileCard, pet: Pet)

    fun onIgnoreClicked(petCard: PetProfileCard, pet: Pet)

    fun onRemoveFromWishlist(petCard: PetProfileCard, pet: Pet)

    fun onAddToWishlist(petCard: PetProfileCard, pet: Pet)

    fun onBuyClicked(petCard: PetProfileCard, pet: Pet)

    fun onBuyAgainClicked(petCard: PetProfileCard, pet: Pet)

    fun onGiftCashClicked(petCard: PetProfileCard, pet: Pet)

    fun onOwnerClicked(petCard: PetProfileCard, pet: Pet)

    fun onPetClicked(petCard: PetProfileCard, pet: Pet)

    fun onWisherCountClicked(petCard: PetProfileCard, pet: Pet)

    fun onSetFreeClicked(petCard: PetProfileCard, pet: Pet)

    fun onConvertClicked(petCard: PetConvertCard, pet: Pet)

    fun onConvertCancelClicked(petCard: PetConvertCard, pet: Pet)

    fun onPetClicked(petCard: PetConfirmCard, pet: Pet)

    fun onConfirmClicked(petCard: PetConfirmCard, pet: Pet)

    fun onCancelClicked(petCard: PetConfirmCard, pet: Pet)
}
