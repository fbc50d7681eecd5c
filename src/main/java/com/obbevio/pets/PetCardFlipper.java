package com.obbevio.pets;

import android.content.Context;
import android.database.DataSetObserver;
import android.widget.ViewFlipper;

import com.obbevio.pets.profile.PetProfileCard;

/**
 * A pet card that flips between its profile, convert and confirm sides. Its data comes from a
 * PetCardFlipperAdapter.
 */
public class PetCardFlipper extends ViewFlipper {

    public enum PetState {
        PROFILE,
        CONVERT,
        CONFIRM
    }

    public PetCardFlipperAdapter adapter;
    public PetState petState = PetState.PROFILE;

    public PetCardFlipper(Context context) {
        super(context);
        // One child per side, in PetState order.
        addView(new PetProfileCard(context));
        addView(new PetConvertCard(context));
        addView(new PetConfirmCard(context));
    }

    public PetCardFlipperAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PetCardFlipperAdapter adapter) {
        this.adapter = adapter;
        // Each change of the card's data redraws its profile side.
        adapter.dataSetObservable.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                ((PetProfileCard) getChildAt(PetState.PROFILE.ordinal())).bind(adapter.primaryPet);
            }
        });
        ((PetProfileCard) getChildAt(PetState.PROFILE.ordinal())).bind(adapter.primaryPet);
    }

    /**
     * Returns false when the card already shows the given side.
     */
    public boolean flipTo(PetState state, boolean animate) {
        if (petState == state) {
            return false;
        }
        setPetState(state, animate);
        return true;
    }

    public void setPetState(PetState state, boolean animate) {
        petState = state;
        if (!animate) {
            setInAnimation(null);
            setOutAnimation(null);
        }
        setDisplayedChild(state.ordinal());
    }
}
