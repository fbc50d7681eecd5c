/*
 * Fills the shared paged pet list with browse pets. It tells PetsListFragment which pet type its
 * cards use, which cursor loader reads the stored rows and how each page is fetched from the pets
 * service. The base class sets the order: onCreate builds the pagination helper, and the loader
 * and paging start once the activity exists.
 */
package com.obbevio.pets.list;

import android.os.Bundle;

import androidx.loader.content.CursorLoader;

import com.obbevio.R;
import com.obbevio.pets.PetsConstants;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.provider.contract.PetsListContract;
import com.obbevio.util.FragmentState;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationRequest;

import javax.inject.Inject;

/**
 * The browse tab of the pets screen: the pets offered to buy, as browse cards, paged in from the
 * pets service into the pets list rows of kind "browse".
 */
public class PetsBrowseFragment extends PetsListFragment {

    @Inject public UserPetConfigPreference petConfig;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(PetsBrowseFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate so petsService is set before the base class's later steps
        // call loadPage.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public PetsConstants.PetType getPetType() {
        return PetsConstants.PetType.BROWSE;
    }

    @Override
    public CursorLoader createCursorLoader() {
        PetsListContract listContract = contract().petsListContract;
        // Starts from the pets list contract's query builder and points it at the browse uri, so
        // the loader reads the browse rows of the pets list.
        PetsListContract.Builder builder = (PetsListContract.Builder) listContract.newQueryBuilder();
        builder.uri = listContract.browseUri;
        return builder.createLoader(getContext());
    }

    @Override
    public void loadPage(PaginationRequest request, int offset, int limit) {
        // offset and limit come from the base class's pagination helper (its position and page
        // size); the request goes back to the helper through the PaginationCallback.
        petsService.getBrowsePets(getPrimaryUserId(), offset, limit, new PaginationCallback<>(request));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pets_browse_layout;
    }
}
