package com.obbevio.pets.profile;

import android.database.Cursor;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.R;
import com.obbevio.api.v1.model.pet.PetConfig;
import com.obbevio.fragment.ContentLoadingFragment;
import com.obbevio.pets.IPetsService;
import com.obbevio.pets.PetAction;
import com.obbevio.pets.PetCardFlipper;
import com.obbevio.pets.PetsConstants;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.util.ToastUtils;

import javax.inject.Inject;

/**
 * A pets screen that loads its content with cursor loaders. loaders holds the ids of the loaders
 * it runs, true once a loader has delivered.
 */
public abstract class PetsFragment<D extends Cursor, P> extends ContentLoadingFragment
        implements LoaderManager.LoaderCallbacks<D> {

    @Inject
    public IPetsService petService;

    @Inject
    public ISettingsService settingsService;

    @Inject
    public UserPetConfigPreference petConfigPref;

    public final SparseBooleanArray loaders = new SparseBooleanArray();

    public PetsFragment(String customName) {
        super(customName);
    }

    public void addLoaderId(int id) {
        loaders.put(id, false);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<D> loader, D data) {
        loaders.put(loader.getId(), true);
    }

    /**
     * Shows the outcome of an action on the pet userId while the screen is shown: a completed
     * purchase is told to the user.
     */
    public void showPetAction(String userId, PetAction action, PetsConstants.PetType type) {
        if (isAdded() && action == PetAction.COMPLETE) {
            ToastUtils.showToast(requireContext(), R.string.pets_purchase_complete);
        }
    }

    public abstract void onConfigUpdated(PetConfig config);

    public abstract void onPetStateChanged(String uid, PetCardFlipper.PetState state, PetsConstants.PetType type);

    public abstract void onPetUpdated(Pet pet);
}
