package com.obbevio.pets.profile;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The profile side of a pet card.
 */
public class PetProfileCard extends FrameLayout {

    public PetProfileCard(Context context) {
        super(context);
    }
}
