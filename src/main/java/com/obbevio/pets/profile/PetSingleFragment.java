/*
 * Shows one user's pet as a flippable card. onCreate reads the user id and builds the card
 * adapter, and onCreateContentView wraps that adapter in a PetCardFlipper. onActivityCreated
 * starts loader 1, which queries the pet contract for that user. When the load finishes, the first
 * row becomes the adapter's current and primary pet and the content is shown. refresh asks the pet
 * service for pet info on the same user.
 */
package com.obbevio.pets.profile;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.Loader;

import com.obbevio.R;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetConfig;
import com.obbevio.fragment.ContentLoadingFragment;
import com.obbevio.model.mapper.PetCursorMapper;
import com.obbevio.pets.PetCardFlipper;
import com.obbevio.pets.PetCardFlipperAdapter;
import com.obbevio.pets.PetController;
import com.obbevio.pets.PetsConstants;
import com.obbevio.provider.UnknownLoaderIdException;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.service.StubCallback;

public class PetSingleFragment extends PetsFragment<Cursor, Object> {
    public PetCardFlipperAdapter cardAdapter;
    public String userId;

    public PetSingleFragment() {
        super("PetFragment");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Precondition: the fragment must be created with arguments, because getArguments() is
        // dereferenced directly here. A missing "user_id" key leaves userId null.
        this.userId = arguments.getString("user_id");
        // The primary user's own pet gets the home header layout, the value 3 and a true flag,
        // while any other user gets no header layout (0), 2 and false. The controller is of BROWSE
        // type and acts for the primary user, not for userId.
        this.cardAdapter = new PetCardFlipperAdapter(getActivity(), new PetController(this, this.petService, PetsConstants.PetType.BROWSE, mAnalyticsManager, getPrimaryUserId()), isPrimaryUser(this.userId) ? R.layout.pets_home_header_layout : 0, isPrimaryUser(this.userId) ? 3 : 2, isPrimaryUser(this.userId), getImageLoader());
    }

    @Override
    @NonNull
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PetCardFlipper cardFlipper = new PetCardFlipper(getActivity());
        cardFlipper.setAdapter(this.cardAdapter);
        return cardFlipper;
    }

    @Override
    public void onConfigUpdated(PetConfig config) {
    }

    @Override
    public void onPetStateChanged(String uid, PetCardFlipper.PetState state, PetsConstants.PetType type) {
    }

    @Override
    public void onPetUpdated(Pet pet) {
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only id 1 is known; any other id throws UnknownLoaderIdException rather than returning
        // null.
        if (id == 1) {
            return ((GenericQueryBuilder) contract().petContract.queryForUser(this.userId)).createLoader(getContext());
        }
        throw new UnknownLoaderIdException(id);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        this.loaders.indexOfKey(loader.getId());
    }

    @Override
    public void refresh() {
        this.petService.getPetInfo(getPrimaryUserId(), this.userId, new StubCallback<>());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);
        // Other loader ids and an empty cursor are ignored, and in that case the content mode is
        // not switched.
        if (loader.getId() == 1 && data.moveToFirst()) {
            Pet pet = PetCursorMapper.fromCursor(data);
            this.cardAdapter.setCurrentPet(pet);
            // This is a reference comparison, so the adapter is notified only when a different Pet
            // object is assigned.
            if (this.cardAdapter.primaryPet != pet) {
                this.cardAdapter.primaryPet = pet;
                this.cardAdapter.notifyDataSetChanged();
            }
            setMode(ContentLoadingFragment.Mode.SHOW_CONTENT);
        }
    }
}
