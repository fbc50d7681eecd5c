package com.obbevio.pets.list;

import android.os.Bundle;

import androidx.loader.content.CursorLoader;

import com.obbevio.R;
import com.obbevio.pets.PetsConstants;
import com.obbevio.provider.contract.GenericQueryBuilder;
import com.obbevio.provider.contract.PetsUserListContract;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationRequest;

/**
 * One user's list of pets of one kind (PetsListActivity's list): the rows the pets user list
 * contract keeps for the user and the kind, paged in from the pets service.
 */
public class PetsUserListFragment extends PetsListFragment {

    public static PetsUserListFragment newInstance(String userId, PetsConstants.PetsListType type) {
        Bundle args = new Bundle();
        args.putString(PetsListActivity.EXTRA_USER_ID, userId);
        args.putString(PetsListActivity.EXTRA_LIST_TYPE, type.name());
        PetsUserListFragment fragment = new PetsUserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getUserId() {
        return requireArguments().getString(PetsListActivity.EXTRA_USER_ID);
    }

    public PetsConstants.PetsListType getListType() {
        return PetsConstants.PetsListType.valueOf(requireArguments().getString(PetsListActivity.EXTRA_LIST_TYPE));
    }

    /**
     * A buyback list's cards act as buybacks; the pets and wish lists' cards as list cards.
     */
    @Override
    public PetsConstants.PetType getPetType() {
        return getListType() == PetsConstants.PetsListType.BUYBACK ? PetsConstants.PetType.BUYBACK : PetsConstants.PetType.LIST;
    }

    @Override
    public CursorLoader createCursorLoader() {
        PetsUserListContract userListContract = contract().petsUserListContract;
        GenericQueryBuilder builder = (GenericQueryBuilder) userListContract.newQueryBuilder();
        builder.uri = userListContract.uriForUserList(getUserId(), getListType());
        return builder.createLoader(getContext());
    }

    @Override
    public void loadPage(PaginationRequest request, int offset, int limit) {
        petsService.getPetsList(getPrimaryUserId(), getUserId(), offset, limit, getListType(), new PaginationCallback<>(request));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pets_browse_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
