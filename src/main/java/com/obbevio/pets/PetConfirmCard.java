/*
 * Builds the confirm side of a pet card in code from two buttons. A click on either button finds
 * the PetCardFlipper holding this card and that flipper's adapter. It then passes this card and
 * the adapter's primary pet to the adapter's listener, and with no primary pet the click does
 * nothing.
 */
package com.obbevio.pets;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obbevio.R;

/**
 * The confirm side of a pet card: confirm and cancel of a purchase, which the card's listener gets
 * with the card's pet.
 */
public class PetConfirmCard extends LinearLayout {
    public final Button confirmButton;
    public final Button cancelButton;

    public PetConfirmCard(Context context) {
        super(context);
        confirmButton = new Button(context);
        confirmButton.setText(R.string.sns_confirm);
        confirmButton.setOnClickListener(view -> {
            // Needs this card to sit in a PetCardFlipper whose adapter is set; the flipper adds
            // the card as a child in its constructor.
            PetCardFlipperAdapter adapter = ((PetCardFlipper) getParent()).getAdapter();
            if (adapter.primaryPet != null) {
                adapter.listener.onConfirmClicked(this, adapter.primaryPet);
            }
        });
        addView(confirmButton);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(view -> {
            PetCardFlipperAdapter adapter = ((PetCardFlipper) getParent()).getAdapter();
            if (adapter.primaryPet != null) {
                adapter.listener.onCancelClicked(this, adapter.primaryPet);
            }
        });
        addView(cancelButton);
    }
}
