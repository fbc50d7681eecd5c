package com.obbevio.pets;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The confirm side of a pet card.
 */
public class PetConfirmCard extends FrameLayout {

    public PetConfirmCard(Context context) {
        super(context);
    }
}
