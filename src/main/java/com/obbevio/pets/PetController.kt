package com.obbevio.pets

import com.obbevio.api.v1.model.pet.Pet
import com.obbevio.pets.profile.PetProfileCard
import com.obbevio.pets.profile.PetsFragment
import com.obbevio.util.analytics.AnalyticsManager

/**
 * Handles the card actions of one list of pets: a buy turns the card to its confirm side, a
 * confirm buys the pet, a cancel turns the card back to the profile side.
 */
open class PetController(
    @JvmField val fragment: PetsFragment<*, *>,
    @JvmField val petService: IPetsService,
    @JvmField val type: PetsConstants.PetType,
    @JvmField val analyticsManager: AnalyticsManager,
    @JvmField val primaryUserId: String
) : PetListenerAdapter() {

    override fun onBuyClicked(petCard: PetProfileCard, pet: Pet) {
        fragment.onPetStateChanged(pet.userId(), PetCardFlipper.PetState.CONFIRM, type)
    }

    /**
     * The confirmed purchase of the pet at its value, paid with the user's credits; once the server
     * has made it, PurchaseCompleteCallback records it and shows it.
     */
    override fun onConfirmClicked(petCard: PetConfirmCard, pet: Pet) {
        petService.buyPet(primaryUserId, pet.userId(), pet.value()?.toString(),
            PurchaseCompleteCallback(fragment, petService, primaryUserId, pet.userId(), type, primaryUserId))
    }

    override fun onCancelClicked(petCard: PetConfirmCard, pet: Pet) {
        fragment.onPetStateChanged(pet.userId(), PetCardFlipper.PetState.PROFILE, type)
    }

    override fun onConvertCancelClicked(petCard: PetConvertCard, pet: Pet) {
        fragment.onPetStateChanged(pet.userId(), PetCardFlipper.PetState.PROFILE, type)
    }
}
