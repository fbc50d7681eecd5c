package com.obbevio.service;

import android.content.ContentValues;
import android.net.Uri;

import com.obbevio.api.v1.BrowseApi;
import com.obbevio.api.v1.ExploreApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.BoostStateResponse;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.model.preference.SearchFilter;
import com.obbevio.preferences.user.UserBoostExpiringInSecPref;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IBrowseService;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.ContentQueries;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;

import javax.inject.Inject;

/**
 * The browse grid's users, filters and boost state. The users go into the "users" rows, stamped
 * with a browse_session_id, which the grid's loader reads (BrowseContract).
 */
public class BrowseService extends TaggedService implements IBrowseService {

    @Inject public ExploreApi mExploreApi;
    @Inject public BrowseApi mBrowseApi;
    @Inject public TaggedApiConverter mApiConverter;
    @Inject public ExperimentsManager mExperimentsManager;

    public BrowseService() {
        super("BrowseService");
    }

    @Override
    public void getUsers(String userId, int oldestAgeToConsider, int youngestAgeToConsider,
            Callback<PaginationResult> cb) {
        // The grid asks with the item offset and the page size.
        int offset = oldestAgeToConsider;
        int count = youngestAgeToConsider;
        ItemsResponse<User> response = mBrowseApi.getUsers(offset, count);
        List<User> users = ItemsResponse.itemsOf(response);

        ContentBatch batch = contract(userId).newQuery();
        // The first page starts a new listing: the users of the last one leave the grid.
        batch.insertUserPage(users, offset == 0, "browse_session_id", userId, null);
        batch.applyPendingOperations();

        cb.onSuccess(new PaginationResult(offset + users.size(), users.size() < count));
    }

    @Override
    public void isTableEmpty(String userId, Callback<Boolean> cb) {
        ContractFacade contract = contract(userId);
        cb.onSuccess(ContentQueries.count(contract.contentResolver, (Uri) contract.browse.contentUri, "COUNT(*)",
                "browse_session_id IS NOT NULL") == 0);
    }

    @Override
    public void getBrowseFilters(String filter, Callback<Boolean> cb) {
        // The filters the user chose are kept on the device, as the grid and the filters screen
        // read them (SearchFilter under "browse.filters").
        cb.onSuccess(SearchFilter.load("browse.filters", userPreferences(filter)).hasSavedData());
    }

    @Override
    public void setBrowseFilters(String userId, Callback<Void> cb) {
        // The saved filters go to the server, which the next listing's users follow; the users of
        // the last listing leave the grid.
        mBrowseApi.setFilters(SearchFilter.load("browse.filters", userPreferences(userId)).values());
        ContractFacade contract = contract(userId);
        ContentValues cleared = new ContentValues();
        cleared.putNull("browse_session_id");
        contract.contentResolver.update(contract.usersContract.contentUri, cleared, "browse_session_id IS NOT NULL", null);
        cb.onSuccess(null);
    }

    @Override
    public void syncBoostStatus(String userId, Callback<BoostStateResponse> cb) {
        BoostStateResponse response = mBrowseApi.getBoostState();
        new UserBoostExpiringInSecPref(userPreferences(userId)).set(response.mExpiringDate);
        ContractFacade contract = contract(userId);
        ContentValues cv = new ContentValues();
        cv.put("is_boosted", response.isBoosted());
        contract.contentResolver.update(contract.usersContract.itemUri(userId), cv, null, null);
        cb.onSuccess(response);
    }
}
