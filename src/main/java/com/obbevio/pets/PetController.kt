package com.obbevio.pets

import com.obbevio.api.v1.model.pet.Pet
import com.obbevio.pets.profile.PetProfileCard
import com.obbevio.pets.profile.PetsFragment
import com.obbevio.util.analytics.AnalyticsManager

/**
 * Handles the card actions of one list of pets: a buy turns the card to its confirm side, a
 * cancel turns it back to the profile side.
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

    override fun onCancelClicked(petCard: PetConfirmCard, pet: Pet) {
        fragment.onPetStateChanged(pet.userId(), PetCardFlipper.PetState.PROFILE, type)
    }

    override fun onConvertCancelClicked(petCard: PetConvertCard, pet: Pet) {
        fragment.onPetStateChanged(pet.userId(), PetCardFlipper.PetState.PROFILE, type)
    }
}
