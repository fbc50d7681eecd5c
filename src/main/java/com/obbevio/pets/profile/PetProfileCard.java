package com.obbevio.pets.profile;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.pets.PetCardFlipper;
import com.obbevio.pets.PetCardFlipperAdapter;

/**
 * The profile side of a pet card: the pet's name, and its buy action, which the card's listener
 * gets with the card's pet.
 */
public class PetProfileCard extends LinearLayout {
    public final TextView nameView;
    public final Button buyButton;

    public PetProfileCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        nameView = new TextView(context);
        addView(nameView);
        buyButton = new Button(context);
        buyButton.setText(R.string.pets_buy);
        buyButton.setOnClickListener(view -> {
            PetCardFlipperAdapter adapter = ((PetCardFlipper) getParent()).getAdapter();
            if (adapter.primaryPet != null) {
                adapter.listener.onBuyClicked(this, adapter.primaryPet);
            }
        });
        addView(buyButton);
    }

    public void bind(Pet pet) {
        nameView.setText(pet != null ? pet.displayName() : null);
    }
}
