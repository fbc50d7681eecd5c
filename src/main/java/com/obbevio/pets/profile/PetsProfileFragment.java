/*
 * Pet profile screen for the user named by the user_id argument. Group 0 is that user's pets list
 * and group 1 is their buyback list. For each group index the fragment supplies a controller, a
 * 10-item pagination helper, a cursor loader on the user list contract and a paged pet-service
 * call. Indices other than 0 and 1 get null or no call. Setup requires the fragment to have
 * arguments.
 */
package com.obbevio.pets.profile;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;

import com.obbevio.R;
import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.pets.PetCardFlipper;
import com.obbevio.pets.PetController;
import com.obbevio.pets.PetListener;
import com.obbevio.pets.PetsConstants;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.provider.contract.PetsUserListContract;
import com.obbevio.util.pagination.OffsetPaginationHelper;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationRequest;

public class PetsProfileFragment extends AbsPetsProfileFragment {
    public PetsProfileFragment() {
        super("PetsProfile");
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.pets_profile_header_layout;
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.pets_profile_layout;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_activity_pets;
    }

    @Override
    public int countForGroup(int i, Pet pet) {
        if (i == 0) {
            // Group 0 shows petCount and group 1 shows buybackCount; every other group reports -1.
            return pet.petCount();
        }
        if (i != 1) {
            return -1;
        }
        return pet.buybackCount();
    }

    @Override
    public String[] getSectionTitles() {
        return getResources().getStringArray(R.array.pets_profile_sections);
    }

    @Override
    public String getUserId() {
        // Requires arguments. The loaders and page requests for both groups are keyed on this id.
        return getArguments().getString("user_id");
    }

    @Override
    public PetListener createListener(int i) {
        // Both controllers act for the primary user: LIST for the pets group and BUYBACK_SEC for
        // buybacks.
        if (i == 0) {
            return new PetController(this, this.petService, PetsConstants.PetType.LIST, mAnalyticsManager, getPrimaryUserId());
        }
        if (i != 1) {
            return null;
        }
        return new PetController(this, this.petService, PetsConstants.PetType.BUYBACK_SEC, mAnalyticsManager, getPrimaryUserId());
    }

    @Override
    public OffsetPaginationHelper createPaginationHelper(int i) {
        // Both helpers page 10 items at a time, and the pets helper keeps the default position
        // type. The buyback helper is built without a size and gets its pageSize and ITEM
        // positions through its fields instead.
        if (i == 0) {
            PetsPaginationListener petsPaginationListener = new PetsPaginationListener(i);
            OffsetPaginationHelper offsetPaginationHelper = new OffsetPaginationHelper(petsPaginationListener, 10);
            petsPaginationListener.paginationHelper = offsetPaginationHelper;
            return offsetPaginationHelper;
        } else if (i != 1) {
            return null;
        } else {
            PetsPaginationListener buybackPaginationListener = new PetsPaginationListener(i);
            OffsetPaginationHelper buybackPaginationHelper = new OffsetPaginationHelper(buybackPaginationListener);
            buybackPaginationHelper.pageSize = 10;
            buybackPaginationHelper.positionType = OffsetPaginationHelper.PositionType.ITEM;
            buybackPaginationListener.paginationHelper = buybackPaginationHelper;
            return buybackPaginationHelper;
        }
    }

    @Override
    public CursorLoader createLoader(int i) {
        // Both groups query the same user list contract for the profile user and differ only in
        // list type: PETS for group 0 and BUYBACK for group 1.
        if (i == 0) {
            PetsUserListContract petsUserListContract = contract().petsUserListContract;
            String userId = getUserId();
            GenericQueryBuilder genericQueryBuilder = (GenericQueryBuilder)petsUserListContract.newQueryBuilder();
            genericQueryBuilder.uri = petsUserListContract.uriForUserList(userId, PetsConstants.PetsListType.PETS);
            return genericQueryBuilder.createLoader(getContext());
        } else if (i != 1) {
            return null;
        } else {
            PetsUserListContract buybackContract = contract().petsUserListContract;
            String buybackUserId = getUserId();
            GenericQueryBuilder buybackQueryBuilder = (GenericQueryBuilder)buybackContract.newQueryBuilder();
            buybackQueryBuilder.uri = buybackContract.uriForUserList(buybackUserId, PetsConstants.PetsListType.BUYBACK);
            return buybackQueryBuilder.createLoader(getContext());
        }
    }

    @Override
    public void loadPage(int i, PaginationRequest paginationRequest, int offset, int limit) {
        // Each request is made by the primary user, with the profile user as its subject. Pets go
        // through getPetsList with the PETS type, and buybacks through getBuybackList.
        if (i != 0) {
            if (i == 1) {
                this.petService.getBuybackList(getPrimaryUserId(), getUserId(), offset, limit, new PaginationCallback<>(paginationRequest));
                return;
            }
            return;
        }
        this.petService.getPetsList(getPrimaryUserId(), getUserId(), offset, limit, PetsConstants.PetsListType.PETS, new PaginationCallback<>(paginationRequest));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // A true buy_back argument puts the card flipper into the CONFIRM state; a missing key
        // reads as false.
        if (getArguments().getBoolean("buy_back")) {
            this.petCardFlipper.setPetState(PetCardFlipper.PetState.CONFIRM, false);
        }
        // Loader id 10000 is registered with the base class here but is not initialised in this
        // method.
        addLoaderId(10000);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(bundle);
    }
}
