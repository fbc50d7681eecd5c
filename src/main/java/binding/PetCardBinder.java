package binding;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.pets.PetCardFlipper;
import com.obbevio.pets.PetCardFlipperAdapter;
import com.obbevio.pets.PetStateManager;

import pager.NotifyingAdapter;

/**
 * Binds a row's pet to its PetCardFlipper: the card's own adapter takes the pet and redraws, and
 * the card shows the side that the list's state manager (if any) holds for the pet.
 */
public final class PetCardBinder {
    public final NotifyingAdapter listAdapter;
    public final int cardMargin;
    public final int cardPadding;
    public PetStateManager stateManager;

    public PetCardBinder(NotifyingAdapter listAdapter, int cardMargin, int cardPadding) {
        this.listAdapter = listAdapter;
        this.cardMargin = cardMargin;
        this.cardPadding = cardPadding;
    }

    public void bind(Pet pet, PetCardFlipper flipper) {
        PetCardFlipperAdapter adapter = flipper.getAdapter();
        if (adapter.primaryPet != pet) {
            adapter.primaryPet = pet;
            adapter.notifyDataSetChanged();
        }
        if (stateManager != null) {
            stateManager.bindPet(pet, flipper);
        }
    }
}
